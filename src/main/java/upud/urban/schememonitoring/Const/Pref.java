/*
 * Keeps the signed-in user's session details in Android SharedPreferences through static save and
 * get pairs, keyed by the string constants declared below. Most values live in the private file
 * named by PREFS_NAME. The district id and the ULB type each sit in their own file (named by
 * DistName and ULBTYPE) under the TYPE key, so they never overwrite the TYPE value that saveType
 * writes to the main file. Every method re-fetches its preferences object into the shared static
 * field before using it, so callers need no setup or call order. A missing string reads back as
 * "0" and a missing login flag as 0.
 */
package upud.urban.schememonitoring.Const;

import android.content.Context;
import android.content.SharedPreferences;

public class Pref {

    /**
     * The only key holding an int rather than a String; it is written by islogin and read by
     * getlogin, and reading it with getString would throw ClassCastException.
     */
    public static final String key ="login";
    public static final String PREFS_NAME="loginpref";
    public static final String PROFERTY="propertyID";
    public static final String USERID="userid";
    public static final String BASEURL="BASEURL";
    /**
     * The same key name is used in three separate files: the main file (saveType, getClientCode),
     * the DistName file (saveDistId, getDist) and the ULBTYPE file (saveULBType, saveULbROLE,
     * getULBType).
     */
    public static final String TYPE="type";
    public static final String WORKID="workid";
    public static final String IP="ip";
    public static final String YEARID="yearid";
    public static final String ULBID="ULBID";
    public static final String DPRID="DPRId";
    public static final String RoleULB="RoleULB";
    public static final String RoleInspection="RoleInspection";
    public static final String RoleVendor="RoleVendor";
    public static final String ULBName="ULB_Name";
    public static final String DistrictName="District_Name";
    public static final String DepartmentId="Department_Id";
    public static final String DepartmentName="Department_Name";
    public static final String DesignationId="Designation_Id";
    public static final String DesignationName="Designation_Name";
    public static final String PersonName="Person_Name";
    public static final String ZoneId="Zone_Id";
    public static final String ZoneName="Zone_Name";
    public static final String CircleId="Circle_Id";
    public static final String CircleName="Circle_Name";
    public static final String DivisionId="Division_Id";
    public static final String DivisionName="Division_Name";
    /**
     * Overwritten at the start of every method, so between calls it holds whichever file the most
     * recent call opened.
     */
    private static SharedPreferences sharedPref;
    private static Context context;
    public static final String WATER="waterid";
    public static final String ULBTYPE="UlbType";
    public static final String DistName="distName";


    public Pref(Context context) {
        Pref.context=context;
    }



    /**
     * getlogin returns 0 until this has run, and again after clearpref empties the main file.
     */
    public static void islogin(Context context, Integer status) {
        sharedPref=  context.getSharedPreferences(PREFS_NAME,context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(key,status);
        // commit writes to disk before returning, so the value survives even if the process is
        // killed right afterwards.
        editor.commit();
    }

    /**
     * All three role strings go out in one commit, so they are stored together; each is read back
     * on its own by getRoleULB, getRoleInspection or getRoleVendor.
     */
    public static void RoleID(Context context, String ULB, String Inspecation, String vendor) {
        sharedPref=  context.getSharedPreferences(PREFS_NAME,context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(RoleULB,ULB);
        editor.putString(RoleInspection,Inspecation);
        editor.putString(RoleVendor,vendor);
        editor.commit();
    }


    public static void Userid(Context context, String id) {
        sharedPref=  context.getSharedPreferences(PREFS_NAME,context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(USERID,id);
        editor.commit();
    }

    public static void financialID(Context context, String id) {
        sharedPref=  context.getSharedPreferences(PREFS_NAME,context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(YEARID,id);
        editor.commit();
    }

    /**
     * Returns "0" when financialID has never been called or the main file has been cleared.
     */
    public static String getfinancialID(Context context) {
        sharedPref=context.getSharedPreferences(PREFS_NAME,context.MODE_PRIVATE);
        return sharedPref.getString(YEARID,"0");
    }

    public static void saveULBID(Context context, String ulbid) {
        sharedPref=  context.getSharedPreferences(PREFS_NAME,context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(ULBID,ulbid);
        editor.commit();

    }

    public static void saveType(Context context, String type) {
        sharedPref=  context.getSharedPreferences(PREFS_NAME,context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(TYPE,type);
        editor.commit();

    }

    /**
     * The value goes under TYPE in the file named "distName", not under a district key in the main
     * file; getDist and getDistrictId read it back from there.
     */
    public static void saveDistId(Context context, String distId) {
        sharedPref=  context.getSharedPreferences(DistName,context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(TYPE,distId);
        editor.commit();

    }

    public static void saveULBType(Context context, String ulbid) {
        sharedPref=  context.getSharedPreferences(ULBTYPE,context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(TYPE,ulbid);
        editor.commit();

    }
    /**
     * Writes the same file and key as saveULBType, so whichever of the two runs last decides what
     * getULBType returns.
     */
    public static void saveULbROLE(Context context, String ulbid) {
        sharedPref=  context.getSharedPreferences(ULBTYPE,context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(TYPE,ulbid);
        editor.commit();

    }

    public static String getDist(Context context) {
        sharedPref=context.getSharedPreferences(DistName,context.MODE_PRIVATE);
        return sharedPref.getString(TYPE,"0");
    }

    public static String getULBType(Context context) {
        sharedPref=context.getSharedPreferences(ULBTYPE,context.MODE_PRIVATE);
        return sharedPref.getString(TYPE,"0");
    }

    /**
     * Returns the value saveType stored under TYPE in the main file, or "0" if none.
     */
    public static String getClientCode(Context context) {
        sharedPref=context.getSharedPreferences(PREFS_NAME,context.MODE_PRIVATE);
        return sharedPref.getString(TYPE,"0");
    }

    public static String getULBID(Context context) {
        sharedPref=context.getSharedPreferences(PREFS_NAME,context.MODE_PRIVATE);
        return sharedPref.getString(ULBID,"0");
    }
    /**
     * The DPR id and the work id are committed together, so getDPRid and getWorkid see values from
     * the same call.
     */
    public static void saveworkid(Context context, String id,String workid) {
        sharedPref=  context.getSharedPreferences(PREFS_NAME,context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(DPRID,id);
        editor.putString(WORKID,workid);
        editor.commit();
    }

    /**
     * Stores all thirteen profile values in a single commit, each under the matching constant key,
     * so a later getter never sees a mix of old and new fields from this call.
     */
    public static void UserRoleData(Context context, String ULB, String District, String DepartmentID,
                                    String DepartmentName, String DesignationId, String DesignationName,
                                    String PersonName,
                                    String ZoneId, String ZoneName, String CircleId, String CircleName,
                                    String DivisionId, String DivisionName) {
        sharedPref=  context.getSharedPreferences(PREFS_NAME,context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(ULBName,ULB);
        editor.putString(DistrictName,District);
        // The parameters shadow the static key constants of the same names, so the Pref. prefix is
        // needed to reach the key; without it the parameter value itself would be used as the key.
        // ULB and District need no prefix because their keys, ULBName and DistrictName, are not
        // shadowed.
        editor.putString(Pref.DepartmentId,DepartmentID);
        editor.putString(Pref.DepartmentName,DepartmentName);
        editor.putString(Pref.DesignationId,DesignationId);
        editor.putString(Pref.DesignationName,DesignationName);
        editor.putString(Pref.PersonName,PersonName);
        editor.putString(Pref.ZoneId,ZoneId);
        editor.putString(Pref.ZoneName,ZoneName);
        editor.putString(Pref.CircleId,CircleId);
        editor.putString(Pref.CircleName,CircleName);
        editor.putString(Pref.DivisionId,DivisionId);
        editor.putString(Pref.DivisionName,DivisionName);

        editor.commit();
    }

    public static String getDivisionName(Context context) {
        sharedPref=context.getSharedPreferences(PREFS_NAME,context.MODE_PRIVATE);
        return sharedPref.getString(DivisionName,"0");
    }
    public static String getDivisionId(Context context) {
        sharedPref=context.getSharedPreferences(PREFS_NAME,context.MODE_PRIVATE);
        return sharedPref.getString(DivisionId,"0");
    }

    public static String getCircleName(Context context) {
        sharedPref=context.getSharedPreferences(PREFS_NAME,context.MODE_PRIVATE);
        return sharedPref.getString(CircleName,"0");
    }
    public static String getCircleId(Context context) {
        sharedPref=context.getSharedPreferences(PREFS_NAME,context.MODE_PRIVATE);
        return sharedPref.getString(CircleId,"0");
    }

    public static String getZoneName(Context context) {
        sharedPref=context.getSharedPreferences(PREFS_NAME,context.MODE_PRIVATE);
        return sharedPref.getString(ZoneName,"0");
    }
    public static String getZoneId(Context context) {
        sharedPref=context.getSharedPreferences(PREFS_NAME,context.MODE_PRIVATE);
        return sharedPref.getString(ZoneId,"0");
    }

    public static String getPersonName(Context context) {
        sharedPref=context.getSharedPreferences(PREFS_NAME,context.MODE_PRIVATE);
        return sharedPref.getString(PersonName,"0");
    }

    public static String getDesignationName(Context context) {
        sharedPref=context.getSharedPreferences(PREFS_NAME,context.MODE_PRIVATE);
        return sharedPref.getString(DesignationName,"0");
    }

    public static String getDesignationId(Context context) {
        sharedPref=context.getSharedPreferences(PREFS_NAME,context.MODE_PRIVATE);
        return sharedPref.getString(DesignationId,"0");
    }

    public static String getDepartmentName(Context context) {
        sharedPref=context.getSharedPreferences(PREFS_NAME,context.MODE_PRIVATE);
        return sharedPref.getString(DepartmentName,"0");
    }

    public static String getDepartmentId(Context context) {
        sharedPref=context.getSharedPreferences(PREFS_NAME,context.MODE_PRIVATE);
        return sharedPref.getString(DepartmentId,"0");
    }

    public static  String getULBName(Context context) {
        sharedPref=context.getSharedPreferences(PREFS_NAME,context.MODE_PRIVATE);
        return sharedPref.getString(ULBName,"0");
    }
    public static String getDistrictName(Context context) {
        sharedPref=context.getSharedPreferences(PREFS_NAME,context.MODE_PRIVATE);
        return sharedPref.getString(DistrictName,"0");
    }
    /**
     * Delegates to getDist, so the district id comes from the "distName" file and not from the
     * main file that getDistrictName reads.
     */
    public static String getDistrictId(Context context) {
        return getDist(context);
    }

    public static String getDPRid(Context context) {
        sharedPref=context.getSharedPreferences(PREFS_NAME,context.MODE_PRIVATE);
        return sharedPref.getString(DPRID,"0");
    }
    public static String getWorkid(Context context) {
        sharedPref=context.getSharedPreferences(PREFS_NAME,context.MODE_PRIVATE);
        return sharedPref.getString(WORKID,"0");
    }

    public static String getRoleULB(Context context) {
        sharedPref=context.getSharedPreferences(PREFS_NAME,context.MODE_PRIVATE);
        return sharedPref.getString(RoleULB,"0");
    }
    public static String getRoleInspection(Context context) {
        sharedPref=context.getSharedPreferences(PREFS_NAME,context.MODE_PRIVATE);
        return sharedPref.getString(RoleInspection,"0");
    }
    public static String getRoleVendor(Context context) {
        sharedPref=context.getSharedPreferences(PREFS_NAME,context.MODE_PRIVATE);
        return sharedPref.getString(RoleVendor,"0");
    }

    public static void savewaterID(Context context, String id) {
        sharedPref=  context.getSharedPreferences(PREFS_NAME,context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(WATER,id);
        editor.commit();
    }

    public static void saveIP(Context context, String id) {
        sharedPref=  context.getSharedPreferences(PREFS_NAME,context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(IP,id);
        editor.commit();
    }
    public static void saveBASEURL(Context context, String id) {
        sharedPref=  context.getSharedPreferences(PREFS_NAME,context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(BASEURL,id);
        editor.commit();
    }




    /**
     * Returns 0 when islogin has never run or after clearpref.
     */
    public static int getlogin(Context context) {
        sharedPref=context.getSharedPreferences(PREFS_NAME,context.MODE_PRIVATE);
        return  sharedPref.getInt(key, 0);
    }
    public static String getIPaddress(Context context) {
        sharedPref=context.getSharedPreferences(PREFS_NAME,context.MODE_PRIVATE);
        return  sharedPref.getString(IP, "0");
    }

    public static String getBaseurl(Context context) {
        sharedPref=context.getSharedPreferences(PREFS_NAME,context.MODE_PRIVATE);
        return  sharedPref.getString(BASEURL, "0");
    }

    /**
     * No method in this class writes the PROFERTY key, so here this returns "0" unless a value was
     * stored under "propertyID" elsewhere.
     */
    public static String getPropertyID(Context context) {
        sharedPref=context.getSharedPreferences(PREFS_NAME,context.MODE_PRIVATE);
        return  sharedPref.getString(PROFERTY, "0");
    }
    public static String getwaterID(Context context) {
        sharedPref=context.getSharedPreferences(PREFS_NAME,context.MODE_PRIVATE);
        return  sharedPref.getString(WATER, "0");
    }
    public static String getUserID(Context context) {
        sharedPref=context.getSharedPreferences(PREFS_NAME,context.MODE_PRIVATE);
        return  sharedPref.getString(Pref.USERID, "0");
    }

    /**
     * Only the main file is emptied; the district id and ULB type files keep their values, so
     * getDist and getULBType still return the old values afterwards.
     */
    public static void clearpref(Context context) {
        sharedPref=context.getSharedPreferences(PREFS_NAME,context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPref.edit();
        editor.clear();
        editor.commit();
    }



}
