/*
 * Declares a callback that receives one selected spec item from SpecsResp.
 */
package app.callback;

import com.ralmetra.xper3.model.SpecsResp;

public interface SpecItemSelectListener {
    void onItemSelected(SpecsResp.DataBean.ItemsBean item);
}
