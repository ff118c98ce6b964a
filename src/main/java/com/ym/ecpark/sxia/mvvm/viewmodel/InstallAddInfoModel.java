/*
 * Loads a province, city and district address tree through InstallRequestProxyImpl, caches the
 * reply, flattens it into the three index-aligned lists an OptionsPickerView needs, and shows that
 * picker on the add-car-info activity. requestAddressList is the entry point: the first call waits
 * for the network callback, and later calls reuse the cached reply. Both paths run
 * convertAddressData before showCityPop, because the picker reads the lists that the conversion
 * fills. The chosen names go back through DistrictInterface. The class also opens a device unbind
 * dialog that ignores outside touches.
 */
package com.ym.ecpark.sxia.mvvm.viewmodel;

import android.app.Activity;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ym.ecpark.common.log.utils.LogUtil;
import com.ym.ecpark.sxia.InstallRequestProxyImpl;
import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.commons.utils.YmDialogBuilder;
import com.ym.ecpark.sxia.commons.view.DeviceUnbindDialog;
import com.ym.ecpark.sxia.commons.view.addressDialog.OptionPickerUtil;
import com.ym.ecpark.sxia.mvvm.model.address.AddressDelivery;
import com.ym.ecpark.sxia.mvvm.model.address.AddressListResponse;
import com.ym.ecpark.sxia.mvvm.view.activity.InstallAddCarInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class InstallAddInfoModel {
    private InstallAddCarInfoActivity mActivityContext;
    /**
     * Cached server reply. Once it is set, requestAddressList skips the network.
     */
    private AddressListResponse mAddressListResponse;
    /**
     * Picker data. options1Items is the province list. options2Items[i] holds the cities of
     * province i, and options3Items[i][k] holds the districts of city k in province i, so all
     * three must stay indexed in step.
     */
    private List<AddressListResponse.AddressParent> options1Items;
    private List<List<AddressListResponse.AddressChild>> options2Items = new ArrayList<>();
    private List<List<List<AddressListResponse.AddressObject>>> options3Items = new ArrayList<>();
    /**
     * Created lazily on the first showCityPop call.
     */
    private OptionPickerUtil optionPickerUtil ;
    private List<AddressDelivery> list;

    /**
     * The Activity is cast at construction, so only an InstallAddCarInfoActivity may be passed;
     * any other type throws ClassCastException here.
     */
    public InstallAddInfoModel(Activity activity) {
        mActivityContext = (InstallAddCarInfoActivity) activity;
    }

    /**
     * 安装信息页面：选择所在城市
     */
    public void requestAddressList(final DistrictInterface districtInterface) {
        // Only the first call uses the network. onFail caches nothing and shows nothing, so the
        // next call tries again.
        if (mAddressListResponse == null) {
            InstallRequestProxyImpl.getInstance().getAddress(new InstallRequestProxyImpl.CallbackHasPragram<AddressListResponse>() {
                @Override
                public void onSuccess(AddressListResponse paragram) {
                    mAddressListResponse = paragram;
                    // Conversion must run first, because showCityPop returns early while
                    // options1Items is null or empty.
                    convertAddressData(paragram);
                    showCityPop(districtInterface);
                }

                @Override
                public void onFail() {

                }
            });
        } else {
            convertAddressData(mAddressListResponse);
            showCityPop(districtInterface);
        }
    }

    private void showCityPop(final DistrictInterface districtInterface) {
        if (optionPickerUtil == null) {
            optionPickerUtil = new OptionPickerUtil();
        }
        // No picker appears when the conversion produced no provinces, for example when
        // addressList was null or empty.
        if (null == options1Items || options1Items.isEmpty()) {
            return;
        }
        OptionsPickerView optionsPickerView = optionPickerUtil.getMultiOptionsPickerView(mActivityContext,
                mActivityContext.getResources().getString(R.string.comm_finish),
                mActivityContext.getResources().getString(R.string.cancel),
                ContextCompat.getColor(mActivityContext, R.color.comm_item_text_color),
                ContextCompat.getColor(mActivityContext, R.color.colorAccent),
                (options1, options2, options3, v) -> {
                    //返回的分别是三个级别的选中位置
                    StringBuilder areacode = new StringBuilder();
                    // A level with no data keeps empty strings, so the callback always receives
                    // non-null text.
                    String aid1 = "", aid2 = "", aid3 = "";
                    String opt1tx = "", opt2tx = "", opt3tx = "";

                    if (options1Items.size() > 0) {
                        opt1tx = options1Items.get(options1).name;
                        aid1 = options1Items.get(options1).adcode;

                        // A province with no cities leaves the city name and code empty instead of
                        // indexing into an empty list.
                        if (options2Items.size() > 0
                                && options2Items.get(options1).size() > 0) {
                            opt2tx = options2Items.get(options1).get(options2).name;
                            aid2 = options2Items.get(options1).get(options2).adcode;
                        }

                        // The district level is read only when the chosen province and city both
                        // have districts. For example, a chosen city with zero districts leaves
                        // the third name empty.
                        if (options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(options2).size() > 0) {
                            opt3tx = options3Items.get(options1).get(options2).get(options3).name;
                            aid3 = options3Items.get(options1).get(options2).get(options3).adcode;
                        }

                        areacode.append(opt1tx).append("/").append(opt2tx);
                        if (!TextUtils.isEmpty(opt3tx)) {
                            areacode.append("/").append(opt3tx);
                        }
                        areacode.append(":").append(aid1).append("/").append(aid2);
                        if (!TextUtils.isEmpty(aid3)) {
                            areacode.append("/").append(aid3);
                        }

                    }

                    // The names are joined without separators, so province "A", city "B" and no
                    // district give "AB".
                    String area = opt1tx + opt2tx + opt3tx;
                    if (null != districtInterface) {
                        districtInterface.callback(opt1tx, opt2tx, opt3tx, area);
                    }

                });
        // Without a callback, the picker is built but is neither filled nor shown.
        if (null != districtInterface) {
            optionsPickerView.setPicker(options1Items, options2Items, options3Items);
            optionsPickerView.show();
        }
    }

    /**
     * A null response or a null or empty address list returns at once and leaves the lists
     * unchanged.
     */
    private void convertAddressData(AddressListResponse response){
        if (null == response || null == response.addressList || response.addressList.isEmpty()) {
            return;
        }
        try{
            List<AddressListResponse.AddressParent> base_list = response.addressList;
            // options1Items refers to the response's own list; it is not a copy.
            options1Items = base_list;

            int size_provinces = base_list.size();

            for(int i = 0; i < size_provinces; i++ ){
                //自己保存一份
                ArrayList<AddressListResponse.AddressChild> Province_CityList = new ArrayList<>();
                ArrayList<List<AddressListResponse.AddressObject>> Province_AreaList = new ArrayList<>();

                // A province whose children is null counts as zero cities. Empty lists are still
                // added for it, so positions stay aligned with options1Items.
                int size_citys = base_list.get(i).children == null ? 0 : base_list.get(i).children.size();

                for (int k = 0; k < size_citys; k++){

                    AddressListResponse.AddressChild city = base_list.get(i).children.get(k);
                    Province_CityList.add(city);

                    List<AddressListResponse.AddressObject> areas = base_list.get(i).children.get(k).children;
                    ArrayList<AddressListResponse.AddressObject> city_child_list = new ArrayList<>();

                    // A city whose children is null gets an empty district list, which keeps
                    // options3Items aligned with options2Items.
                    if(city.children == null){
                    }else {
                        city_child_list.addAll(areas);
                    }

                    Province_AreaList.add(city_child_list);
                }

                options2Items.add(Province_CityList);
                options3Items.add(Province_AreaList);
            }
        }catch (Exception e){
            // An exception during the walk is only logged, and the lists keep whatever was added
            // before it.
            LogUtil.e("getAddress", "==== e: " + e.getMessage());
        }
    }

    public void unbindDialog()
    {
        DeviceUnbindDialog deviceUnbindDialog = new DeviceUnbindDialog(mActivityContext, 1);
        // Touching outside the dialog does not dismiss it.
        YmDialogBuilder.builder(mActivityContext).seOutSideTouchDismiss(false)
                .setDialogComponent(deviceUnbindDialog)
                .create().show();
    }

    /**
     * Receives the province, city and district names plus their concatenation. A missing level
     * arrives as an empty string.
     */
    public interface DistrictInterface {
        void callback(String pickerProvince, String pickerCity, String pickerDistict, String area);
    }
}
