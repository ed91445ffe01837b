/*
 * Exposes, through a companion object, a download-confirm listener taken from
 * ExplainPermissionListener and a constant EMPTY holder.
 */
package app.idphoto.order

import app.idphoto.listener.ExplainPermissionListener
import com.qq.e.comm.compliance.DownloadConfirmListener

class DownloadListenerHolder {
    companion object {
        @JvmField val EMPTY: DownloadListenerHolder? = null

        /**
         * Read once, when the companion object is first initialized.
         */
        val downloadConfirmListener: DownloadConfirmListener =
            ExplainPermissionListener.downloadExplainListener
    }
}
