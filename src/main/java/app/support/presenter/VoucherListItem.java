/*
 * Loads voucher detail rows for one VoucherData and hands them to a DataCallback as one header
 * followed by voucher items. loadVouchers sends the request stored in the voucher data. On retCode
 * 0 it builds a VoucherHeader with the remaining count and one VoucherItem per returned voucher.
 * Any other outcome goes through onFailure, which either opens a login dialog for the stored
 * Activity or reports onLoadFailed.
 */
package app.support.presenter;

import android.app.Activity;

import com.ll.llgame.module.voucher.view.adapter.model.VoucherData;

import app.model.SupportGameResponse;
import app.model.VoucherInfo;
import app.model.net.ResponseCallback;
import app.model.net.ResponseWrapper;
import app.request.SupportRequestHelper;
import app.support.ui.adapter.data.VoucherHeader;
import app.support.ui.adapter.data.VoucherItem;
import app.view.dialog.DialogHelper;
import app.ui.view.loader.BaseVoucherItem;
import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.entity.ItemData;

import java.util.ArrayList;
import java.util.List;

public class VoucherListItem extends BaseVoucherItem {

    public VoucherData voucherData;
    public Activity activity;

    public VoucherListItem(Activity activity, VoucherData data) {
        super();
        voucherData = data;
        this.activity = activity;
    }

    @Override
    public void loadVouchers(int page, final DataCallback<ItemData> callback) {
        boolean request = SupportRequestHelper.requestVoucherDetail(voucherData.getData().getRequest(), new ResponseCallback() {
            @Override
            public void onSuccess(ResponseWrapper responseWrapper) {
                SupportGameResponse response = (SupportGameResponse) responseWrapper.data;
                if (response != null && response.getRetCode() == 0) {
                    List<ItemData> dataList = new ArrayList<>();
                    VoucherHeader voucherHeaderData = new VoucherHeader();
                    // Remaining comes from the stored data, not from the response: limit minus
                    // used, so a limit of 5 with 2 used gives 3.
                    voucherHeaderData.setRemaining(voucherData.getData().getLimit() - voucherData.getData().getUsed());
                    dataList.add(voucherHeaderData);
                    List<VoucherInfo> voucherInfoList = response.getVoucherPage().getVouchersList();
                    for (VoucherInfo voucherInfo : voucherInfoList) {
                        // Inside the loop, voucherData names the new VoucherItem and shadows the
                        // field.
                        VoucherItem voucherData = new VoucherItem();
                        voucherData.setVoucherInfo(voucherInfo);
                        dataList.add(voucherData);
                    }
                    callback.onDataLoaded(dataList);
                } else {
                    onFailure(responseWrapper);
                }
            }

            @Override
            public void onFailure(ResponseWrapper responseWrapper) {
                // Code 1001 opens the login dialog without calling onLoadFailed, so the caller
                // gets no callback. Code 1005 and every other code report onLoadFailed the same
                // way.
                switch (responseWrapper.code) {
                    case 1001:
                        DialogHelper.showLoginDialog(activity);
                        break;
                    case 1005:
                        callback.onLoadFailed();
                        break;
                    default:
                        callback.onLoadFailed();
                        break;
                }
            }

            @Override
            public void onProgress(int current, int total) {
            }
        });
        // A false return from the request helper reports onLoadFailed directly.
        if (!request) {
            callback.onLoadFailed();
        }
    }

    @Override
    public void loadMoreVouchers(int position, int page, DataCallback<ItemData> callback) {

    }
}
