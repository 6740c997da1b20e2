/*
 * The query from the search intent becomes both the title and the single getSearchItems request,
 * and the results fill a plain list of titles. Tapping a result hands its key and ids to
 * GadgetTransactionImpl.openGadget. The container is visible only while the back stack holds an
 * opened screen.
 */
package com.lannoren.appmakerstorenative

import android.app.SearchManager
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.lannoren.appmakerstorenative.data.entity.SearchItem
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest

/**
 * Lists the back end's search results for the searched text; a result opens its gadget or item in
 * this activity's container.
 */
class SearchActivity : AppCompatActivity() {

    private val spiceManager = AppSpiceManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        val query = intent.getStringExtra(SearchManager.QUERY) ?: ""
        title = query
        val container = findViewById<View>(R.id.container)
        supportFragmentManager.addOnBackStackChangedListener {
            // Backing out of the last opened screen empties the stack and hides the container
            // again, uncovering the result list.
            container.visibility = if (supportFragmentManager.backStackEntryCount > 0) View.VISIBLE else View.GONE
        }
        val listView = findViewById<ListView>(R.id.lvSearchResults)
        listView.emptyView = findViewById(R.id.tvSearchEmpty)
        spiceManager.start(AMSApplication.get(this).apiComponent.api)
        spiceManager.execute(object : BaseRetrofitRequest<SearchItem.SearchItemsList>() {
            override fun loadDataFromNetwork(): SearchItem.SearchItemsList = service.getSearchItems(query)
        }, object : BaseErrorRequestListener<SearchItem.SearchItemsList>(this) {
            override fun onRequestSuccess(result: SearchItem.SearchItemsList?) {
                super.onRequestSuccess(result)
                // A null result becomes an empty list, so the empty view shows.
                val items = result.orEmpty()
                listView.adapter = ArrayAdapter(this@SearchActivity, android.R.layout.simple_list_item_1, items.map { it.title })
                listView.setOnItemClickListener { _, _, position, _ ->
                    val item = items[position]
                    // itemId > 0 marks an item hit: a link item with id 12 opens its page, while
                    // an itemId of 0 opens the gadget.
                    GadgetTransactionImpl(this@SearchActivity).openGadget(item.gadgetKey, item.gadgetId, item.itemId, item.itemId > 0)
                }
            }
        })
    }

    override fun onDestroy() {
        spiceManager.shouldStop()
        super.onDestroy()
    }
}
