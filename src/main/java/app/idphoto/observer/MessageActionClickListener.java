package app.idphoto.observer;

import android.content.DialogInterface;

import com.priderix.idphoto.base.BaseActivity;

/** The action button of a server-message dialog shown over an activity: it closes the message. */
public final class MessageActionClickListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;

    public MessageActionClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
