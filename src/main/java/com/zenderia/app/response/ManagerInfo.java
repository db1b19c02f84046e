/*
 * Holds a gallery's management answer for Gson: each field takes the JSON key named in its
 * SerializedName, and the getters only return the fields. The fields inherited from BaseResponse
 * come along with it. A key missing from the answer leaves its object or list field null and its
 * number or boolean at the default. The dates are kept as the strings the server sends, and
 * managerType as the raw int. EntrustItem maps each entry of the hand-over list.
 */
package com.zenderia.app.response;

import com.google.gson.annotations.SerializedName;
import com.zenderia.app.model.BaseResponse;
import com.zenderia.app.model.ManagerItem;

import java.util.List;

/**
 * A major gallery's management as api/gallery_info.php gives it: the manager, sub managers, the
 * gallery's creation date, the date the manager took office, the manager's message, and, for the
 * manager, whether the role can be handed over and the members' hand-over requests.
 */
public class ManagerInfo extends BaseResponse {

    @SerializedName("manager_id")
    private String managerId;
    @SerializedName("manager_name")
    private String managerNickName;
    @SerializedName("manager_type")
    private int managerType;
    @SerializedName("manager_pick")
    private String managerPick;
    @SerializedName("sub_managers")
    private List<ManagerItem> subManagers;
    @SerializedName("create_date")
    private String createDate;
    @SerializedName("change_date")
    private String changeDate;
    @SerializedName("manager_msg")
    private String managerMessage;
    /**
     * A missing key leaves this false, because Gson keeps the boolean's default.
     */
    @SerializedName("can_entrust")
    private boolean canEntrust;
    @SerializedName("entrust_list")
    private List<EntrustItem> entrustList;

    public String getManagerId() { return managerId; }
    public String getManagerNickName() { return managerNickName; }
    public int getManagerType() { return managerType; }
    public String getManagerPick() { return managerPick; }
    public List<ManagerItem> getSubManagers() { return subManagers; }
    public String getCreateDate() { return createDate; }
    public String getChangeDate() { return changeDate; }
    public String getManagerMessage() { return managerMessage; }
    public boolean getCanEntrust() { return canEntrust; }
    public List<EntrustItem> getEntrustList() { return entrustList; }

    /** A member's request to take over the role: the member and the number of the request post. */
    public static class EntrustItem {
        @SerializedName("name")
        private String name;
        /**
         * The key "no" carries the request post's number, so position is not a place in the list.
         */
        @SerializedName("no")
        private int position;

        public String getName() { return name; }
        public int getPosition() { return position; }
    }
}
