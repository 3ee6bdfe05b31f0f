/*
 * Keeps the app's settings and session data in its default SharedPreferences, behind one shared
 * instance that App builds through init. Flags, whole numbers and text go through private typed
 * getters and setters, and each setter writes at once with commit. DTOs are turned into JSON text
 * with Gson, stored under fixed keys, and parsed back when read. Every public getter returns a
 * fixed default (false, 0 or null) when its key is absent, and each DTO getter also returns null
 * when the stored JSON cannot be parsed.
 */
package com.example.root.raincansellerapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.example.root.raincansellerapp.dto.AddUserDto;
import com.example.root.raincansellerapp.dto.AddressContentDTO;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.example.root.raincansellerapp.dto.IntentDto;
import com.example.root.raincansellerapp.dto.OtherAddressContentDTO;
import com.example.root.raincansellerapp.dto.ResetPassdto;
import com.example.root.raincansellerapp.dto.TopupDto;
import com.example.root.raincansellerapp.dto.Trackdto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.google.gson.Gson;

public class AppPreferences {

    /**
     * Set by the first init call and kept for the life of the process; later init calls return it
     * unchanged, whatever application they pass.
     */
    private static AppPreferences instance;
    private Context context;
    /**
     * The app-wide default preferences file, so the keys here share storage with any other code
     * that uses the default preferences.
     */
    protected SharedPreferences sharedPreferences;

    /**
     * Public, so an object built here directly is separate from the shared instance, yet it reads
     * and writes the same default preferences file.
     */
    public AppPreferences(Context context) {
        this.context = context;
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    private boolean getBoolean(String Key, boolean defaultValue) {
        return (sharedPreferences.getBoolean(Key, defaultValue));
    }

    /**
     * commit writes to storage before it returns, so every setter here blocks the calling thread
     * until the write ends; its success result is ignored.
     */
    private void setBoolean(String Key, boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(Key, value);
        editor.commit();
    }

    /**
     * SharedPreferences has no double type, so doubles are kept as text, and the default is turned
     * into text too so that one parse covers both cases. For example, setDouble(k, 2.5) stores
     * "2.5", which parses back to 2.5, and an unset key returns defaultValue. A stored value that
     * is not numeric makes parseDouble throw NumberFormatException.
     */
    private double getDouble(String key, double defaultValue) {
        return Double.parseDouble(sharedPreferences.getString(key, String.valueOf(defaultValue)));
    }

    private void setDouble(String key, double value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, String.valueOf(value));
        editor.commit();
    }

    private long getLong(String key, long value) {
        return sharedPreferences.getLong(key, value);
    }

    private void setLong(String key, long value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    private String getString(String key, String value) {
        return sharedPreferences.getString(key, value);
    }

    /**
     * Under SharedPreferences rules a null value removes the key. The DTO setters pass null when
     * Gson throws, so the matching getter then returns null.
     */
    private void setString(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    private int getInteger(String key, int value) {
        return sharedPreferences.getInt(key, value);
    }

    private void setInteger(String key, int value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * The first call builds the instance from that application, and every later call returns it.
     * App.onCreate makes this call.
     */
    public static AppPreferences init(App application) {
        if (instance == null)
            instance = new AppPreferences(application);
        return instance;
    }

    /**
     * Removes every entry in the default preferences file in one write, including login state,
     * base URL, flags and all stored DTOs, not just one group of keys.
     */
    public void clear() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }

    private static final String LOGIN = "LOGIN";
    public void setlogin(boolean b) {
        setBoolean(LOGIN, b);
    }

    public boolean islogin() {
        return getBoolean(LOGIN, false);
    }
    private static final String baseurl = "baseurl";
    public void setBaseUrl(String url) {
        setString(baseurl, url);
    }

    /**
     * Null until setBaseUrl has stored a value, so callers must handle a missing URL.
     */
    public String getBaseUrl() {
        return getString(baseurl, null);
    }
    private static final String USER = "USER";
    private static final String LOGS = "logs";

    public boolean getLogEnabled() {
        return getBoolean(LOGS, false);
    }
    public void setLogEnabled(boolean b) {
        setBoolean(LOGS, b);
    }
    /**
     * Stores the user as Gson JSON under USER. A null argument is written as the text null, which
     * getUser parses back to null. If serialization throws, json stays null and the USER key is
     * removed.
     */
    public void setUser(UserDTO UserDTO) {
        Gson gson = new Gson();
        String json = null;
        try {
            json = gson.toJson(UserDTO);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setString(USER, json);
    }

    /**
     * Returns null when nothing is stored or when the stored JSON cannot be parsed into UserDTO;
     * parse errors are printed and swallowed, so callers cannot tell these two cases apart.
     */
    public UserDTO getUser() {
        Gson gson = new Gson();
        String json = getString(USER, null);

        if (json != null) {
            try {
                return gson.fromJson(json, UserDTO.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
    private static final String DATA="DATA";

    /**
     * The same JSON round trip as setUser and getUser, for IntentDto under the DATA key.
     */
    public void setDatas(IntentDto intentDto) {
        Gson gson = new Gson();
        String json = null;
        try {
            json = gson.toJson(intentDto);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setString(DATA, json);
    }

    public IntentDto getDatas() {
        Gson gson = new Gson();
        String json = getString(DATA, null);

        if (json != null) {
            try {
                return gson.fromJson(json, IntentDto.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
    private static final String ADDRESS_DETAIL = "ADDRESS_DETAIL";

    /**
     * Address data goes under ADDRESS_DETAIL, a different key from OTHER_ADDRESS_DETAIL, so the
     * two address setters never overwrite each other.
     */
    public void setAddressContentDTO(AddressContentDTO addressContentDTO) {
        Gson gson = new Gson();
        String json = null;
        try {
            json = gson.toJson(addressContentDTO);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setString(ADDRESS_DETAIL, json);
    }

    public AddressContentDTO getAddressContent() {
        Gson gson = new Gson();
        String json = getString(ADDRESS_DETAIL, null);

        if (json != null) {
            try {
                return gson.fromJson(json, AddressContentDTO.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private static final String REGISTRATION_COMPLETE = "IS_GCM_REGISTERED";

    /**
     * Setting the status whether device is registered with the GCM server
     *
     * @param b true / false
     *          true if device is registered in GCM server
     *          false if device is not registered in GCM server
     */
    public void setGCMRegistered(boolean b) {
        setBoolean(REGISTRATION_COMPLETE, b);
    }
    public boolean isGCMRegistered() {
        return getBoolean(REGISTRATION_COMPLETE, false);
    }

    /**
     * Keys are case sensitive, so DISTRIBUTOR here and Distributor below are two separate entries.
     * setDistributor and setStoremanagerlist each keep their own DistributorDto.
     */
    private static final String DISTRIBUTOR="DISTRIBUTOR";
    public void setDistributor(DistributorDto distributorDto1){
        Gson gson = new Gson();
        String json = null;
        try {
            json = gson.toJson(distributorDto1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setString(DISTRIBUTOR, json);
    }

    public DistributorDto getDistributor() {
        Gson gson = new Gson();
        String json = getString(DISTRIBUTOR, null);

        if (json != null) {
            try {
                return gson.fromJson(json, DistributorDto.class);
            } catch (Exception e) {


                e.printStackTrace();
            }
        }
        return null;
    }
    private static final String OTP_VERIFIED="OTP_VERIFIED";
    public void setOTPVerify(boolean b){
        setBoolean(OTP_VERIFIED, b);
    }
    public boolean isOTPVerify() {
        return getBoolean(OTP_VERIFIED, false);
    }


    /**
     * Defaults to 0 when no index has been saved, so an unset index reads the same as a saved 0.
     */
    private static final String MONTH_INDEX="MONTH_INDEX";
    public void setBillSentMonthIndex(int index){
        setInteger(MONTH_INDEX,index);
    }
    public int getBillSentMonthIndex(){
        return getInteger(MONTH_INDEX,0);
    }


    /**
     * Holds the DistributorDto written by setStoremanagerlist, apart from the DISTRIBUTOR entry.
     */
    private static final String Distributor="Distributor";
    public void setStoremanagerlist(DistributorDto distributorDto){
        Gson gson=new Gson();
        String json=null;
        try {
            json=gson.toJson(distributorDto);
        }catch (Exception e){
            e.printStackTrace();
        }
        setString(Distributor,json);
    }
    /**
     * The explicit return null in the catch gives the same result as falling through. Either way,
     * a missing entry and a parse failure both come back as null.
     */
    public DistributorDto getStoremangaerlist(){
        Gson gson=new Gson();
        String json=getString(Distributor,null);
        if (json!=null){
            try {
                return gson.fromJson(json,DistributorDto.class);
            }catch (Exception e){
                e.printStackTrace();
                return null;
            }
        }return null;

    }


    private static final String TOPUP="TOPUP";
    /**
     * Serializes TopupDto with Gson in the same way as the other DTO setters, and removes the key
     * if serialization throws.
     */
    public void setTopup(TopupDto topupDto){
        Gson gson=new Gson();
        String json=null;
        try {
            json=gson.toJson(topupDto);
        }catch (Exception e){
            e.printStackTrace();
        }
        setString(TOPUP,json);
    }

    private static final String OTHER_ADDRESS_DETAIL = "OTHER_ADDRESS_DETAIL";

    /**
     * The JSON round trip for OtherAddressContentDTO under its own key, separate from
     * ADDRESS_DETAIL.
     */
    public void setOtherAddressContent(OtherAddressContentDTO addressContentDTO) {
        Gson gson = new Gson();
        String json = null;
        try {
            json = gson.toJson(addressContentDTO);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setString(OTHER_ADDRESS_DETAIL, json);
    }

    public OtherAddressContentDTO getOtherAddressContent() {
        Gson gson = new Gson();
        String json = getString(OTHER_ADDRESS_DETAIL, null);

        if (json != null) {
            try {
                return gson.fromJson(json, OtherAddressContentDTO.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
    private static final String TOPUP_CALLED = "TOPUP";

    /**
     * Setting the status whether top up called or not
     *
     * @param b true / false
     *          true if top up called
     *          false if top up not called
     */
    public void setTopUpCalled(boolean b) {
        setBoolean(TOPUP_CALLED, b);
    }

    public boolean isTopUpCalled() {
        return getBoolean(TOPUP_CALLED, false);
    }

    /**
     * Stays false until it is set, and clear resets it to that default.
     */
    private static final String SHOW_TIMER = "SHOW_TIMER";
    public void setShowTimer(boolean b)
    {
        setBoolean(SHOW_TIMER,b);
    }
    public boolean isShowTimer()
    {
        return getBoolean(SHOW_TIMER,false);
    }

    private static final String CONTACT_SAVED = "CONTACT_SAVED";
    public void setCustomerCareContactSaved(boolean b)
    {
        setBoolean(CONTACT_SAVED,b);
    }
    public boolean isCustomerCareContactSaved() {
        return getBoolean(CONTACT_SAVED,false);
    }

    private static final String TRACK="TRACK";
    /**
     * Trackdto is stored under TRACK in the same way, and getTrack returns null when the entry is
     * absent or unreadable.
     */
    public void setTrack(Trackdto trackdto){
        Gson gson = new Gson();
        String json = null;
        try {
            json = gson.toJson(trackdto);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setString(TRACK,json);
    }
    public Trackdto getTrack(){
        Gson gson=new Gson();
        String json=getString(TRACK,null);
        if (json !=null){
           try{
               return gson.fromJson(json,Trackdto.class);
           }catch (Exception e) {
               e.printStackTrace();
           }
        }return null;
    }


    private static final String RESET="RESET";
    /**
     * The ResetPassdto round trip under RESET follows the same pattern: absent or unparsable JSON
     * reads back as null.
     */
    public void setReset(ResetPassdto passdto){
        Gson gson=new Gson();
        String json=null;
        try {
          json= gson.toJson(passdto);
        }catch (Exception e){
            e.printStackTrace();
        }
        setString(RESET,json);
    }
    public ResetPassdto getReset(){
        Gson gson=new Gson();
        String json=getString(RESET,null);
        if (json!=null){
            try {
                return gson.fromJson(json,ResetPassdto.class);
            }catch (Exception e){
                e.printStackTrace();
            }
        }return null;
    }


    private static final String ADDUSER="ADDUSER";
    /**
     * AddUserDto goes under ADDUSER. Because of clear, getAddUserDto returns null after the
     * preferences are wiped.
     */
    public void setAddUserData(AddUserDto addUserDto){
        Gson gson=new Gson();
        String json=null;
        try{
            json=gson.toJson(addUserDto);
        }catch (Exception e){
            e.printStackTrace();
        }
        setString(ADDUSER,json);
    }
    public AddUserDto getAddUserDto(){
        Gson gson=new Gson();
        String json=getString(ADDUSER,null);
        if (json!=null){
            try {
                return gson.fromJson(json,AddUserDto.class);
            }catch (Exception e){
                e.printStackTrace();
            }
        }return null;
    }
}
