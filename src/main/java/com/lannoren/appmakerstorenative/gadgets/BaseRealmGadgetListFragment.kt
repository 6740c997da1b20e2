/*
 * Base for gadget list screens. onCreate queries the gadget's items sorted by position and listens
 * to the results. onViewCreated builds the adapter and the list, then showData fills it, and each
 * change repeats showData while a view exists. With isReplaceOneItem and exactly one item, the
 * list is hidden and that item's child fragment goes into flChildContainer. The listener is
 * removed in onDestroy.
 */
package com.lannoren.appmakerstorenative.gadgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter
import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmResults

/**
 * Lists the gadget's items of [getRealmClass] live from Realm. A click opens the item's child
 * fragment; with [isReplaceOneItem] a single item is shown at once in place of the list.
 */
abstract class BaseRealmGadgetListFragment<T : RealmModel> : BaseRealmGadgetFragment(),
        RealmChangeListener<RealmResults<T>> {

    var listAdapter: BaseRealmAdapter<T>? = null
        private set
    var dataResult: RealmResults<T>? = null
        private set

    abstract fun getNewAdapter(): BaseRealmAdapter<T>

    abstract fun getChildFragment(item: T): Fragment

    abstract fun getRealmClass(): Class<T>

    open fun onItemClick(position: Int, item: T) {
        openChildFragment(getChildFragment(item), true)
    }

    /** Realm field that identifies an item to a search. */
    open fun getSearchableField(): String = "title"

    open fun isReplaceOneItem(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataResult = realm.where(getRealmClass()).equalTo("gadgetId", gadgetId).sort("position").findAll()
        // Registered in onCreate rather than with the view. Changes that arrive with no view are
        // ignored by onChange and picked up by showData on the next view.
        dataResult?.addChangeListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_gadget_realm_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDefaultTitle()
        // Each view gets a new adapter. Clicks go to onItemClick, which by default adds the child
        // to the back stack.
        listAdapter = getNewAdapter().also { it.onItemClick = ::onItemClick }
        view.findViewById<RecyclerView>(R.id.rvItems).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }
        showData()
    }

    override fun onChange(results: RealmResults<T>) {
        if (view != null) showData()
    }

    private fun showData() {
        val results = dataResult ?: return
        listAdapter?.items = results
        // Only exactly one item counts; zero or two items keep the list visible.
        val oneItem = isReplaceOneItem() && results.size == 1
        requireView().findViewById<View>(R.id.rvItems).visibility = if (oneItem) View.GONE else View.VISIBLE
        // The check for an existing child stops each change notification from replacing the child
        // again.
        if (oneItem && childFragmentManager.findFragmentById(R.id.flChildContainer) == null)
            childFragmentManager.beginTransaction().replace(R.id.flChildContainer, getChildFragment(results[0])).commit()
    }

    override fun onDestroyView() {
        listAdapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        dataResult?.removeAllChangeListeners()
        super.onDestroy()
    }
}
