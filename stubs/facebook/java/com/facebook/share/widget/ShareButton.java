// Stand-in for the Facebook SDK (a sign-in service that is not available here), written for this
// app from its own calls. Not Facebook's code.
package com.facebook.share.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.Toast;

import com.facebook.share.model.ShareLinkContent;

/**
 * Stand-in share button: it keeps the content to share; with no Facebook here a click only says so.
 */
public class ShareButton extends Button {

    private ShareLinkContent shareContent;

    public ShareButton(Context context) {
        this(context, null);
    }

    public ShareButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (TextUtils.isEmpty(getText())) {
            setText("Compartir");
        }
    }

    public void setShareContent(ShareLinkContent shareContent) {
        this.shareContent = shareContent;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        Toast.makeText(getContext(), "Compartir en Facebook no está disponible", Toast.LENGTH_SHORT).show();
        return true;
    }
}
