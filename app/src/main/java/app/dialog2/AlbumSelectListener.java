/*
 * Callback that AlbumDialog calls 300 ms after a tap, with the dialog, the position and the picked
 * item.
 */
package app.dialog2;

import com.hjq.base.BaseDialog;

public interface AlbumSelectListener {
    /**
     * 专辑被选择
     */
    void onAlbumSelected(BaseDialog dialog, int position, AlbumItem item);
}
