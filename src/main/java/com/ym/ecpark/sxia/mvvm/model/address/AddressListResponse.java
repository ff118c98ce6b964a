/*
 * Parses a region hierarchy from a JSON response into picker-ready objects. setResponseResult
 * first lets the base class handle the raw result, then reads the "region" array and builds one
 * AddressParent per object entry. Each parent's children come from the JsonUtil helper, and the
 * nested classes give three levels of AddressObject, whose display text is its name.
 */
package com.ym.ecpark.sxia.mvvm.model.address;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.reflect.TypeToken;
import com.ym.ecpark.sxia.commons.http.respone.BaseResponse;
import com.ym.ecpark.sxia.commons.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddressListResponse extends BaseResponse {
    public List<AddressParent> addressList;

    @Override
    public void setResponseResult(String result) throws Exception {
        // Runs the base-class handling first, so an exception there stops parsing before
        // addressList is replaced.
        super.setResponseResult(result);
        JSONObject jsObj = new JSONObject(result);
        // The array is read as a string and parsed again; if "region" is missing, optString yields
        // an empty string, the JSONArray constructor throws, and the exception leaves this method.
        JSONArray jsArr = new JSONArray(jsObj.optString("region"));
        int length = jsArr.length();
        // A fresh list on every call, so a second parse replaces the first result instead of
        // adding to it.
        addressList = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            JSONObject js = jsArr.optJSONObject(i);
            // Entries that are not JSON objects come back as null and are skipped, so the list can
            // be shorter than the array.
            if (js != null) {
                AddressParent parent = new AddressParent();
                parent.adcode = js.optString("adcode");
                parent.children = JsonUtil.fromJson(js.optString("children"), new TypeToken<List<AddressChild>>() {}.getType());
                // The JSON key "parent" fills the parentId field.
                parent.parentId = js.optString("parent");
                parent.name = js.optString("name");
                addressList.add(parent);
            }
        }
    }

    public static class AddressParent extends AddressObject{
        public List<AddressChild> children;
    }

    public static class AddressChild extends AddressObject{
        public List<AddressObject> children;
    }

    public static class AddressObject implements IPickerViewData {
        public String adcode;
        public String name;
        public String parentId;

        /**
         * Supplies the text the picker shows for this entry, which is just the name.
         */
        @Override
        public String getPickerViewText() {
            return name;
        }

        public AddressObject() {
        }

        /**
         * Argument order maps aid to adcode and value to name.
         */
        public AddressObject(String aid, String value, String parentId) {
            this.adcode = aid;
            this.name = value;
            this.parentId = parentId;
        }
    }
}
