// Stand-in for the Facebook SDK (com.facebook.share.widget.LikeView): a "Like" label for the
// object it is given.
package com.facebook.share.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class LikeView extends TextView {

    public enum ObjectType { DEFAULT }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFragment(Fragment fragment) {
    }

    public void setObjectIdAndType(String objectId, ObjectType objectType) {
        setText("Like");
        setContentDescription(objectId);
    }
}
