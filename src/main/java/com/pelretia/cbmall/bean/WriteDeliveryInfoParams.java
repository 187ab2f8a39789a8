/*
 * Builds the JSON request text for recording a delivery, taking header values from an
 * ExDeliveryHeaders and one array entry per AllDeliveryLines. Each entry takes its quantity from
 * the header's own ExDeliveryLines list, matched by product id. Both fields are set only by the
 * two-argument constructor, so toParamsString needs that constructor (or non-null values) before
 * it is called.
 */
package com.pelretia.cbmall.bean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WriteDeliveryInfoParams {
    private ExDeliveryHeaders exDeliveryHeaders;
    private List<AllDeliveryLines> allDeliveryLinesList;
    public WriteDeliveryInfoParams(){

    }
    public WriteDeliveryInfoParams(ExDeliveryHeaders exDeliveryHeaders,
                                   List<AllDeliveryLines> allDeliveryLinesList){
        this.exDeliveryHeaders = exDeliveryHeaders;
        this.allDeliveryLinesList = allDeliveryLinesList;
    }
    /**
     * Puts the header values into the top-level object, then builds the "allDeliveryLines" array
     * and returns the whole object as text.
     */
    public String toParamsString(){
        JSONObject js = new JSONObject();
        try {
            js.put("deliveryHeaderId",exDeliveryHeaders.getDeliveryHeaderId());
            js.put("deliveryDate",exDeliveryHeaders.getDeliveryDate());
            js.put("inUserId",exDeliveryHeaders.getUserId());
            js.put("siteId",exDeliveryHeaders.getSiteId());
            js.put("shipAddress",exDeliveryHeaders.getShipAddress());
            js.put("eliveryMode",exDeliveryHeaders.getEliveryMode());
            js.put("transportMode",exDeliveryHeaders.getTransportMode());
            // "varUserId" is always sent as the constant "Y", not as a value from the header.
            js.put("varUserId","Y");
            List<ExDeliveryLines> exDeliveryLinesList = exDeliveryHeaders.getSearchEcpExDeliveryLinesVO();
            JSONArray jsonArray = new JSONArray();
            for (AllDeliveryLines all: allDeliveryLinesList) {
                // Null ids go out as "" so each entry always has all three id keys.
                // "PolicyGroupFalg" is always true.
                JSONObject json = new JSONObject();
                //判空
                json.put("DeliveryLineId",all.getDeliveryLineId() == null ? "":all.getDeliveryLineId());
                json.put("PolicyGroupHeaderId",all.getPolicyGroupHeaderId() == null ? "":all.getPolicyGroupHeaderId());
                json.put("PolicyLineId",all.getPolicyLineId() == null ? "":all.getPolicyLineId());
                json.put("PolicyGroupFalg",true);
                // This scans the whole header line list for every delivery line. If several header
                // lines share the product id, the last one's quantity wins. If none match, the
                // entry has no "DeliveryQuantity" key.
                for (ExDeliveryLines exDeliveryLines: exDeliveryLinesList) {
                    // equals is called on the header line's product id, so that id must not be
                    // null. A null id on the delivery line simply never matches.
                    if (exDeliveryLines.getProductId().equals(all.getProductId())){
                        json.put("DeliveryQuantity",exDeliveryLines.getDeliveryQuantity() == null ? "":exDeliveryLines.getDeliveryQuantity());

                    }
                }
                jsonArray.put(json);
            }
            js.put("allDeliveryLines",jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return js.toString();
    }
}
