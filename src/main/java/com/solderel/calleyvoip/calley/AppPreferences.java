/*
 * Stores the app's settings and login state as strings, ints and booleans in one private
 * SharedPreferences file, with a getter and a setter for each key. Every setter writes one key and
 * commits at once, so a value is on disk before the setter returns. Every getter supplies its own
 * default for a key that was never written. logout is the one method that changes many keys
 * together: it resets the session keys, records where the logout came from, and then restarts the
 * UI at LanguageSelectionActivity. Since prefs and editor are static, every instance reads and
 * writes the same store.
 */
package com.solderel.calleyvoip.calley;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.solderel.calleyvoip.calley.activity.LanguageSelectionActivity;

import java.util.Calendar;

public class AppPreferences {
    /**
     * Both fields are static and shared by every instance. Each constructor rebinds them to the
     * same named file, so the newest instance's editor is the one all instances use.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;
    /**
     * Used only by logout, to start the next activity.
     */
    Context context;
    int retryCount=0;

    public AppPreferences(Context context)
    {
        this.context = context;
        // MODE_PRIVATE keeps the file to this app. Every getter and setter in the class works on
        // this one file name.
        prefs = context.getSharedPreferences("autocalldialergetcalley", Context.MODE_PRIVATE);
        // One editor is made here and reused. Each setter puts a single value and then commits it.
        editor = prefs.edit();

    }

    public String getRedial(){

        // Reads "0" when no redial value has been stored.
        String type=prefs.getString("Redial_","0");
        return type;
    }
    public void setTmDelay(String m) {
        editor.putString("tmdelay",m);
        // commit writes to disk on the calling thread and returns only when the write is done. Its
        // boolean result is ignored here and in every other setter.
        editor.commit();
    }

    public Integer getSpotOne(){

        Integer type=prefs.getInt("spot_one",0);
        return type;
    }
    public void setTrigger(String m)
    {
        editor.putString("setrigger", m);
        editor.commit();
    }
    public Integer getSpotTwo(){

        Integer type=prefs.getInt("spot_two",0);
        return type;
    }
    public void setUserTypePaid(String m)
    {
        editor.putString("usrtypepaid", m);
        editor.commit();
    }
    public String getStrDateTime(){

        String type=prefs.getString("strdatetime","");
        return type;
    }
    public String getCancelDate(){

        String type=prefs.getString("cancel_date_","");
        return type;
    }
    public String getExpDate(){

        String type=prefs.getString("exp_date_","");
        return type;
    }
    public String getSubsId(){

        String type=prefs.getString("subs_id","");
        return type;
    }
    public String getTmDelay(){

        // The default "5" matches the value logout writes back, so a fresh install and a
        // logged-out user both read "5".
        String type=prefs.getString("tmdelay","5");
        return type;
    }
    public String getEmail(){

        String type=prefs.getString("email","");
        return type;
    }

    public String getUid(){

        // Reads "0" until saveLogin stores a uid.
        String type=prefs.getString("uid","0");
        return type;
    }
    public String getMobileNo(){

        String type=prefs.getString("mobile_no","");
        return type;
    }

    public String getName(){

        String type=prefs.getString("name","");
        return type;
    }

    public String getUserType(){

        // "nrml" is returned only when the key was never written. After logout this returns the
        // empty string, because logout stores "" under usrtype rather than removing the key.
        String type=prefs.getString("usrtype","nrml");
        return type;
    }
    public String getUserTypePaid(){

        String type=prefs.getString("usrtypepaid","");
        return type;
    }

    public String getLogin(){

        // Reads "1" after saveLogin, and "0" after logout or before any login.
        String type=prefs.getString("login","0");
        return type;
    }

    /**
     * from must not be null, because from.equals is called on it before the branch is chosen. Keys
     * not reset below, such as uid, name and email, keep their values after logout.
     */
    public void logout(String from){
        editor.putString("login","0");
        editor.putString("updategcm","");
        editor.putString("clltype_","");
        editor.putString("usrtype","");
        editor.putString("cntrycode","");
        editor.putString("listname","");
        editor.putString("mobile_no","");
        editor.putString("tmdelay","5");
        editor.putString("tmpValue","");
        // Once this runs, getOverlay returns 0 and getLoaded returns false, the same values as a
        // fresh install.
        editor.putInt("overlay",0);
        editor.putString("setrigger","0");
        editor.putString("language","");
        editor.putBoolean("lodornot",false);

        // "admin", "mobile" and "down" are stored as given under isfirblog, and any other value
        // stores "". For example, logout("timeout") makes getFirstBlog return "".
        if(from.equals("admin")) {
            editor.putString("isfirblog","admin");

        }else
        if(from.equals("mobile")) {
            editor.putString("isfirblog","mobile");

        }else if(from.equals("down")) {
            editor.putString("isfirblog","down");
        }else{
            editor.putString("isfirblog","");
        }

        // The commit happens before the next screen starts, so that screen already reads the
        // cleared values.
        editor.commit();
        Intent newIntent = new Intent(context, LanguageSelectionActivity.class);
        // CLEAR_TASK together with NEW_TASK removes the task's existing activities, so Back cannot
        // return to a logged-in screen. NEW_TASK also lets the start succeed when context is not
        // an Activity.
        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(newIntent);
    }


    public void setPaidUnpaid(String m)
    {

        editor.putString("paidunpaid",m);
        editor.commit();
    }
    public void setListId(String m)
    {

        editor.putString("listid", m);
        editor.commit();
    }
    public void setListName(String m)
    {

        editor.putString("listname",m);
        editor.commit();
    }

    /**
     * Marks the user as logged in and stores their details. sliderseen is set to "yes" on every
     * login.
     */
    public void saveLogin(String uid,String name,String emailId,String type,String number){

        // A missing or blank name is stored as an empty string
        if(name==null || name.trim().length()<=0)
        {
            editor.putString("login","1");
            editor.putString("uid",uid);
            editor.putString("name", "");
            editor.putString("sliderseen","yes");
            editor.putString("email",emailId);
            editor.putString("usrtype",type);
            editor.putString("mobile_no",number);
            editor.commit();
        }else {
            editor.putString("login","1");
            editor.putString("uid",uid);
            editor.putString("name", name);
            editor.putString("sliderseen","yes");
            editor.putString("email",emailId);
            editor.putString("usrtype",type);
            editor.putString("mobile_no",number);
            editor.commit();
        }

    }
    public void setPowerMode(String m)
    {

        editor.putString("powrmode", m);
        editor.commit();
    }
    public void setQuick(String m)
    {

        editor.putString("quick", m);
        editor.commit();
    }
    public void setScreenSize(int m)
    {

        editor.putInt("sizescreen",m);
        editor.commit();
    }

    public void setPaidUserType(String m)
    {

        // Writes the same "usrtypepaid" key as setUserTypePaid, so the two setters are
        // interchangeable.
        editor.putString("usrtypepaid", m);
        editor.commit();
    }

    public void setCallNotify(String m)
    {

        editor.putString("callnotify", m);
        editor.commit();
    }

    public void setCallNumber(String m)
    {
        editor.putString("callnumber", m);
        editor.commit();
    }
    public void setValidate(String m)

    {
        editor.putString("validate_",m);
        editor.commit();
    }

    public void setCallType(String m)
    {

        editor.putString("clltype_", m);
        editor.commit();
    }

    public void setTmpValue(String m)
    {

        editor.putString("tmpValue", m);
        editor.commit();
    }
    public void setCountryCode(String m)
    {

        editor.putString("cntrycode", m);
        editor.commit();
    }
    public Boolean getLoaded(){
        Boolean type=prefs.getBoolean("lodornot",false);

        return type;
    }
    public void setEndDateTime(String m)
    {

        editor.putString("enddatetime", m);
        editor.commit();
    }
    public String getPaidUnpaid(){
        // Reads "Yes" when nothing has been stored.
        String type=prefs.getString("paidunpaid","Yes");
        return type;
    }

    public void setForce(String m)
    {
        editor.putString("force_", m);
        editor.commit();
    }
    public String getCallType(){
        String type=prefs.getString("clltype_","");
        return type;
    }

    public void setIncomingName(String m)
    {

        editor.putString("incmnme", m);
        editor.commit();
    }
    public String getCallNotify(){
        String type=prefs.getString("callnotify","");
        return type;
    }

    public void setIncomingNumber(String m)
    {

        editor.putString("incmnumbr", m);
        editor.commit();
    }
    public String getCallNumber(){
        String type=prefs.getString("callnumber","");
        return type;
    }

    public void setIncomingRequest(String m)
    {

        editor.putString("increq", m);
        editor.commit();
    }
    public String getCountryCode(){
        String type=prefs.getString("cntrycode","");
        return type;
    }

    public void setLanguage(String m)
    {

        editor.putString("language", m);
        editor.commit();
    }
    public String getEndDateTime(){
        String type=prefs.getString("enddatetime","");
        return type;
    }

    public void setLimitedCalls(int m)
    {
        editor.putInt("limited_calls", m);
        editor.commit();
    }
    public String getFirstBlog(){
        String type=prefs.getString("isfirblog","");
        return type;
    }

    public void setLoaded(boolean m)
    {


        editor.putBoolean("lodornot",m);
        editor.commit();

    }
    public String getForce(){
        String type=prefs.getString("force_","");
        return type;
    }

    public void setPush(String m)
    {
        editor.putString("push", m);
        editor.commit();
    }
    public String getPushNumber(){
        String type=prefs.getString("push","");
        return type;
    }
    public String getIncomingName(){
        String type=prefs.getString("incmnme","");
        return type;
    }

    public void setMissedCall(String m)
    {

        editor.putString("misccall", m);
        editor.commit();
    }
    public String getIncomingNumber(){
        String type=prefs.getString("incmnumbr","");
        return type;
    }
    public void setIncomingType(String m)
    {
        editor.putString("incmtype", m);
        editor.commit();
    }
    public String getIncomingType(){
        String type=prefs.getString("incmtype","");
        return type;
    }
    public void setMissedRequest(String m)
    {
        editor.putString("misreq", m);
        editor.commit();
    }
    public String getIncomingRequest(){
        // increq, misreq and mute each read "1" when unset, unlike most string keys here, which
        // default to "".
        String type=prefs.getString("increq","1");
        return type;
    }
    public void setMute(String m)
    {


        editor.putString("mute", m);
        editor.commit();
    }

    public String getLanguage(){

        String type=prefs.getString("language","");
        return type;
    }
    public void setOverlay(int m)
    {

        editor.putInt("overlay",m);
        editor.commit();
    }

    public int getLimitedCalls(){
        // The stored int is boxed and then unboxed on return. The result is 0 when the key is
        // unset.
        Integer type=prefs.getInt("limited_calls",0);
        return type;
    }
    public void setParEmail(String m)
    {


        editor.putString("par_email", m);
        editor.commit();
    }
    public String getListId(){
        String type=prefs.getString("listid","");
        return type;
    }

    public void setPlanTmp(String m)
    {

        editor.putString("plan_tmp", m);
        editor.commit();
    }

    public String getListName(){
        String type=prefs.getString("listname","");
        return type;
    }
    public void setInputNotes(String m)
    {

        editor.putString("inputNotes",m);
        editor.commit();
    }

    public String getMissedCall(){
        String type=prefs.getString("misccall","");
        return type;
    }


    public void setRedial(String m)
    {


        editor.putString("Redial_", m);
        editor.commit();

    }



    public String getMissedRequest(){
        String type=prefs.getString("misreq","1");
        return type;
    }

    public void setSpotOne(int m)
    {
        editor.putInt("spot_one", m);
        editor.commit();
    }

    public String getMute(){
        String type=prefs.getString("mute","1");
        return type;
    }

    public void setSpotTwo(int m)
    {
        editor.putInt("spot_two", m);
        editor.commit();
    }

    public int getOverlay(){
        Integer type=prefs.getInt("overlay",0);
        return type;
    }

    public void setStrDateTime(String m)
    {
        editor.putString("strdatetime", m);
        editor.commit();
    }


    public String getParEmail(){

        // The default is built on every call from the current time's Date.toString, so two reads
        // with no stored value can return different strings.
        String type=prefs.getString("par_email",""+Calendar.getInstance().getTime());
        return type;
    }

    public void setTmpStartTime(String m)
    {
        editor.putString("tmpstarttime", m);
        editor.commit();
    }

    public String getPlanTmp(){

        // Like getParEmail, an unset key yields the current time as text, computed fresh on each
        // call.
        String type=prefs.getString("plan_tmp",""+Calendar.getInstance().getTime());
        return type;
    }
    public void setSubsId(String m)
    {

        editor.putString("subs_id", m);
        editor.commit();
    }
    public String getInputNotes(){

        String type=prefs.getString("inputNotes","");
        return type;
    }
    public void setCancelDate(String m)
    {


        editor.putString("cancel_date_", m);
        editor.commit();

    }
    public String getPowerMode(){

        String type=prefs.getString("powrmode","");
        return type;
    }
    public void setExpDate(String m)
    {

        editor.putString("exp_date_", m);
        editor.commit();

    }


}
