/*
 * Builds the HTTP calls to two backends and returns each one as an RxJava Observable of a typed
 * response bean. Base addresses are read from system properties when the class loads, and every
 * endpoint string is built from them at that moment. Each static method starts an OkGo POST or
 * GET, sets a token header, adds form or query parameters, uses a JsonCallBack to convert the
 * body, and adapts the request with ObservableBody, so nothing goes out until a caller subscribes.
 * Most methods read the driver or leader token, and sometimes stored location values, from SPUtils
 * at call time instead of taking them as arguments.
 */
package com.seldetix.haoxingyun.mvp;

import com.seldetix.haoxingyun.mvp.model.CardListBean;
import com.seldetix.haoxingyun.mvp.model.CardTypeListBean;
import com.seldetix.haoxingyun.mvp.model.CreditApplyListBean;
import com.seldetix.haoxingyun.mvp.model.DriverInfoBean;
import com.seldetix.haoxingyun.mvp.model.EmergencyContactListBean;
import com.seldetix.haoxingyun.mvp.model.FindTransIntListBean;
import com.seldetix.haoxingyun.mvp.model.FleetInfoBean;
import com.seldetix.haoxingyun.mvp.model.FuelAuthorizeListBean;
import com.seldetix.haoxingyun.mvp.model.FundBean;
import com.seldetix.haoxingyun.mvp.model.IMCurrentInfoBean;
import com.seldetix.haoxingyun.mvp.model.IMHistoryBean;
import com.seldetix.haoxingyun.mvp.model.IMTokenBean;
import com.seldetix.haoxingyun.mvp.model.ImChatListBean;
import com.seldetix.haoxingyun.mvp.model.InvoiceApplyListBean;
import com.seldetix.haoxingyun.mvp.model.InvoiceDayBean;
import com.seldetix.haoxingyun.mvp.model.LatelyLoginBean;
import com.seldetix.haoxingyun.mvp.model.LeaderCodeBean;
import com.seldetix.haoxingyun.mvp.model.LicenseListBean;
import com.seldetix.haoxingyun.mvp.model.LoginAuthorizeListBean;
import com.seldetix.haoxingyun.mvp.model.LoginBean;
import com.seldetix.haoxingyun.mvp.model.OneKeyFuelBean;
import com.seldetix.haoxingyun.mvp.model.PictureBean;
import com.seldetix.haoxingyun.mvp.model.RechargeBean;
import com.seldetix.haoxingyun.mvp.model.RecommendOnlineListBean;
import com.seldetix.haoxingyun.mvp.model.ReportApplyListBean;
import com.seldetix.haoxingyun.mvp.model.ResponseBean;
import com.seldetix.haoxingyun.mvp.model.ResponseListBean;
import com.seldetix.haoxingyun.mvp.model.ShopInfoBean;
import com.seldetix.haoxingyun.mvp.model.ShopInfoListBean;
import com.seldetix.haoxingyun.mvp.model.SwitchStatusBean;
import com.seldetix.haoxingyun.mvp.model.UploadFileBean;
import com.seldetix.haoxingyun.mvp.model.UserInfoListBean;
import com.seldetix.haoxingyun.mvp.model.VehicleListBean;
import com.seldetix.haoxingyun.mvp.model.ViolationBean;
import com.seldetix.haoxingyun.util.Regexp;
import com.seldetix.haoxingyun.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;

import java.io.File;

/**
 * Holds only static request builders and static endpoint strings, so there is nothing to
 * instantiate. The endpoint strings, fixed during class initialization, are the only shared state.
 */
public class Api {
    /**
     * Read once during static initialization from the "api.url" system property, with the built-in
     * default as fallback. Every endpoint below appends a path that has no leading slash, so any
     * override must end in a slash. It must stay above the endpoint fields, because Java runs
     * static initializers in textual order and rejects a forward reference by simple name.
     */
    private static String URL = System.getProperty("api.url", "http://api.example:7788/");
    /**
     * Like every endpoint string here, this value is concatenated once at class load. Assigning a
     * new value to URL later leaves it unchanged, so a different server must be set through the
     * property before Api is first used.
     */
    private static String uploadFileIcon = URL + "api/upload/uploadFileIcon";
    /**
     * Shares its base with uploadFileIcon. The two upload methods differ only in which of these
     * two paths they post to.
     */
    private static String uploadFile = URL + "api/upload/uploadFile";

    /**
     * Endpoints are grouped by server path prefix, such as fuelApp, loginApp, vehicle, shop,
     * apply, fleet, user, card and finance. That grouping does not decide which stored token a
     * method sends; each method chooses its own token.
     */
    private static String fuelJurisdictionList = URL + "api/fuelApp/fuelJurisdictionList";
    /**
     * Each field shares its name with the static method that uses it. Java keeps fields and
     * methods in separate namespaces, so inside driverLogin the bare name driverLogin means this
     * URL string.
     */
    private static String driverLogin = URL + "api/loginApp/login";
    private static String latelyLogin = URL + "api/loginApp/latelyLogin";
    private static String gainAccountByLicense = URL + "api/vehicle/gainAccountByLicense";
    private static String getBasicVehicle = URL + "api/vehicle/getBasicVehicle";
    private static String telService = URL + "api/vehicle/telService";
    private static String aBoutUs = URL + "api/vehicle/aBoutUs";
    private static String getShopInfoList = URL + "api/shop/getShopInfoList";
    private static String getShopInfo = URL + "api/shop/getShopInfo";
    private static String addCollection = URL + "api/shop/addCollection";
    private static String deleteCollection = URL + "api/shop/deleteCollection";
    private static String collectionList = URL + "api/shop/collectionList";
    /**
     * The path segment is all lower case, unlike the method name. Each method posts to exactly the
     * string stored in its field.
     */
    private static String oneKeyRefueling = URL + "api/fuelApp/onekeyrefueling";
    private static String quitLogin = URL + "api/loginApp/quitLogin";
    /**
     * Both fuelStateUpdate and loginStateUpdate end in stateUpdate but sit under different
     * prefixes. The fields carry distinct names so the two methods reach different routes.
     */
    private static String fuelStateUpdate = URL + "api/fuelApp/stateUpdate";
    private static String addAccount = URL + "api/apply/addAccount";
    private static String recommendApply = URL + "api/apply/recommendApply";
    private static String recommendApplyList = URL + "api/apply/recommendApplyList";
    private static String getCode = URL + "api/fleet/getCode";
    /**
     * Maps to the fleet login route, not the loginApp route that driverLogin uses. The two login
     * methods also read different stored tokens.
     */
    private static String leaderLogin = URL + "api/fleet/login";
    private static String loginJurisdictionList = URL + "api/loginApp/loginJurisdictionList";
    private static String loginStateUpdate = URL + "api/loginApp/stateUpdate";
    private static String contactsUpdate = URL + "api/user/contactsUpdate";
    private static String getContactsList = URL + "api/user/getContactsList";
    private static String deleteContacts = URL + "api/user/deleteContacts";
    private static String getCardList = URL + "api/card/getCardList";
    private static String getActivityCards = URL + "api/card/getActivityCards";
    private static String getVehicleList = URL + "api/vehicle/getVehicleList";
    private static String getUserInfoList = URL + "api/user/getUserInfoList";
    private static String getFleetInfo = URL + "api/fleet/getFleetInfo";
    private static String getRiskControlList = URL + "api/riskcontrol/getRiskControlList";
    private static String findTransInt = URL + "api/flowingwater/findTransInt";
    private static String authorityUpdate = URL + "api/fleet/authorityUpdate";
    private static String getSwitch = URL + "api/fleet/getSwitch";
    private static String getViolation = URL + "api/vehicle/getViolation";
    /**
     * The field name follows the method toH5Pay, while the path segment is getH5PayUrl.
     */
    private static String toH5Pay = URL + "api/card/getH5PayUrl";
    private static String cardTransfer = URL + "api/card/cardTransfer";
    private static String reportApply = URL + "api/finance/reportApply";
    private static String hasReport = URL + "api/finance/hasReport";
    private static String invoiceApply = URL + "api/finance/invoiceApply";
    private static String reportApplyList = URL + "api/finance/reportApplyList";
    private static String invoiceApplyList = URL + "api/finance/invoiceApplyList";
    private static String cardCredit = URL + "api/card/cardCredit";
    private static String getCarList = URL + "api/vehicle/getCarList";
    private static String blockUp = URL + "api/vehicle/blockUp";
    private static String addVehicle = URL + "api/apply/addVehicle";
    private static String invoiceDay = URL + "api/finance/invoiceDay";
    private static String creditTime = URL + "api/card/creditTime";
    /**
     * cardTypeList sends its request to this userList path. No method here is named userList.
     */
    private static String userList = URL + "api/card/userList";
    private static String moneyList = URL + "api/card/moneyList";
    private static String updateRecomm = URL + "api/apply/updateRecomm";
    private static String pictureUrl = URL + "api/apply/pictureUrl";
    private static String getUserToken = URL + "api/im/getUserToken";
    private static String authCode = URL + "api/fleet/authCode";
    private static String judgeFuel = URL + "api/fuelApp/judgeFuel";
    private static String financialService = URL + "api/card/financialService";
    /**
     * finSwitch posts here with a "versions" value built from a fixed prefix plus the app version
     * name. invoiceSwitch pairs with the other path that ends in AZ.
     */
    private static String finSwitch = URL + "api/card/finSwitchAZ";
    private static String affirmBox = URL + "api/fuelApp/affirmBox";
    private static String invoiceSwitch = URL + "api/card/invoiceSwitchAZ";
    private static String getExpirationTime = URL + "api/fuelApp/getExpirationTime";
    private static String getLastFuel = URL + "api/fuelApp/getLastFuel";
    private static String getAllRecords = URL + "api/fuelApp/getAllRecords";
    /**
     * This is the last field derived from URL. The fields after imUrl are built from the second
     * base address.
     */
    private static String getLoginRecords = URL + "api/loginApp/getLoginRecords";
    /**
     * A separate base, read once from the "im.url" system property, and public unlike URL. The
     * three fields below are built from it at class load, so reassigning imUrl later changes only
     * code that reads imUrl directly.
     */
    public static String imUrl = System.getProperty("im.url", "http://203.0.113.10:8089/");
    /**
     * The three message endpoints are called with GET and an "x-token" header. The main API calls
     * use POST and a "token" header.
     */
    private static String getImMessageList = imUrl + "msg/getImMessageList";
    private static String getUserSessionList = imUrl + "imsession/getUserSessionList";
    private static String getSessionInfo = imUrl + "imsession/getSessionInfo";

    /**
     * Posts the file as a form part named "file". OkGo builds a multipart body once a File
     * parameter is present. No token header is set on this call, unlike most others here.
     */
    public static Observable<UploadFileBean> uploadFile(File file) {
        return OkGo.<UploadFileBean>post(uploadFile)
                .params("file", file)
                .converter(new JsonCallBack<UploadFileBean>() {
                    // The JsonCallBack instance goes to converter(), so its job here is to turn
                    // the response into the typed bean. The result reaches the caller through the
                    // Observable that adapt() builds, so the empty onSuccess has no part in
                    // delivery.
                    @Override
                    public void onSuccess(Response<UploadFileBean> response) {

                    }
                })
                .adapt(new ObservableBody<UploadFileBean>());
    }

    /**
     * Same request shape as uploadFile but aimed at the icon path. It also sends no token header.
     */
    public static Observable<UploadFileBean> uploadFileIcon(File file) {
        return OkGo.<UploadFileBean>post(uploadFileIcon)
                .params("file", file)
                .converter(new JsonCallBack<UploadFileBean>() {
                    // A new anonymous converter is created on every call, so no parsing state is
                    // shared between requests.
                    @Override
                    public void onSuccess(Response<UploadFileBean> response) {

                    }
                })
                .adapt(new ObservableBody<UploadFileBean>());
    }

    /**
     * Takes the token from the caller instead of SPUtils, so the caller decides whose authority
     * the query runs under. pageSize is fixed at 10, so callers page only through pageNum. The
     * date filter is three separate strings, year, month and day, sent as given.
     */
    public static Observable<ResponseListBean<FuelAuthorizeListBean>> fuelJurisdictionList(String token, int pageNum, String year, String month, String day, String vehicleCode, String fleetCode, String captainCode, String state, String userCode, String fuelPayCarNo) {
        return OkGo.<ResponseListBean<FuelAuthorizeListBean>>post(fuelJurisdictionList)
                .headers("token", token)
                .params("pageNum", pageNum)
                .params("pageSize", 10)
                .params("year", year)
                .params("month", month)
                .params("day", day)
                .params("vehicleCode", vehicleCode)
                .params("fleetCode", fleetCode)
                .params("captainCode", captainCode)
                .params("state", state)
                .params("userCode", userCode)
                .params("fuelPayCarNo", fuelPayCarNo)
                .converter(new JsonCallBack<ResponseListBean<FuelAuthorizeListBean>>() {
                    // The converter's type argument matches the Observable element type,
                    // ResponseListBean<FuelAuthorizeListBean>. Changing one without the other
                    // breaks compilation of the chained call.
                    @Override
                    public void onSuccess(Response<ResponseListBean<FuelAuthorizeListBean>> response) {

                    }
                })
                .adapt(new ObservableBody<ResponseListBean<FuelAuthorizeListBean>>());
    }

    /**
     * Sends whatever driver token is already stored, with an empty string when none is saved,
     * along with the address last stored under "aMapAddress". The extra credential goes under the
     * key "AZToken" with that exact case.
     */
    public static Observable<LoginBean> driverLogin(String userCode, String url, String license, String azToken) {
        return OkGo.<LoginBean>post(driverLogin)
                .headers("token", (String) SPUtils.getSp("driverToken", ""))
                .params("address", (String) SPUtils.getSp("aMapAddress", ""))
                .params("url", url)
                .params("license", license)
                .params("userCode", userCode)
                .params("AZToken", azToken)
                .converter(new JsonCallBack<LoginBean>() {
                    @Override
                    public void onSuccess(Response<LoginBean> response) {
                    }
                })
                .adapt(new ObservableBody<LoginBean>());
    }

    /**
     * Looks up accounts for a license value and sends the stored driver token. The result is a
     * ResponseListBean, so the server may return several entries.
     */
    public static Observable<ResponseListBean<LicenseListBean>> gainAccountByLicense(String license) {
        return OkGo.<ResponseListBean<LicenseListBean>>post(gainAccountByLicense)
                .headers("token", (String) SPUtils.getSp("driverToken", ""))
                .params("license", license)
                .converter(new JsonCallBack<ResponseListBean<LicenseListBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseListBean<LicenseListBean>> response) {
                    }
                })
                .adapt(new ObservableBody<ResponseListBean<LicenseListBean>>());
    }

    /**
     * Sends userCode, vehicleCode and the "AZToken" credential like driverLogin, but returns a
     * LatelyLoginBean and sends no address.
     */
    public static Observable<LatelyLoginBean> latelyLogin(String userCode, String vehicleCode, String azToken) {
        return OkGo.<LatelyLoginBean>post(latelyLogin)
                .headers("token", (String) SPUtils.getSp("driverToken", ""))
                .params("userCode", userCode)
                .params("vehicleCode", vehicleCode)
                .params("AZToken", azToken)
                .converter(new JsonCallBack<LatelyLoginBean>() {
                    @Override
                    public void onSuccess(Response<LatelyLoginBean> response) {
                    }
                })
                .adapt(new ObservableBody<LatelyLoginBean>());
    }


    /**
     * Sends no parameters. The server must find the driver's data from the stored driver token
     * alone.
     */
    public static Observable<DriverInfoBean> getBasicVehicle() {
        return OkGo.<DriverInfoBean>post(getBasicVehicle)
                .headers("token", (String) SPUtils.getSp("driverToken", ""))
                .converter(new JsonCallBack<DriverInfoBean>() {
                    @Override
                    public void onSuccess(Response<DriverInfoBean> response) {
                    }
                })
                .adapt(new ObservableBody<DriverInfoBean>());
    }

    /**
     * Takes the token as an argument instead of reading SPUtils, so the same call works with
     * whichever stored token the caller passes. It returns the same bean type as getBasicVehicle
     * and aBoutUs.
     */
    public static Observable<DriverInfoBean> telService(String token) {
        return OkGo.<DriverInfoBean>post(telService)
                .headers("token", token)
                .converter(new JsonCallBack<DriverInfoBean>() {
                    @Override
                    public void onSuccess(Response<DriverInfoBean> response) {
                    }
                })
                .adapt(new ObservableBody<DriverInfoBean>());
    }

    /**
     * Same shape as telService: a caller-supplied token, no parameters and a DriverInfoBean
     * result.
     */
    public static Observable<DriverInfoBean> aBoutUs(String token) {
        return OkGo.<DriverInfoBean>post(aBoutUs)
                .headers("token", token)
                .converter(new JsonCallBack<DriverInfoBean>() {
                    @Override
                    public void onSuccess(Response<DriverInfoBean> response) {
                    }
                })
                .adapt(new ObservableBody<DriverInfoBean>());
    }

    /**
     * The only paged call in this class whose page size comes from the caller. It always sends
     * address, code, state, phone and areaName as empty strings next to the caller's filters.
     * Latitude and longitude go out as the strings given, with no parsing or range check.
     */
    public static Observable<ResponseListBean<ShopInfoListBean>> getShopInfoList(int pageNum, String provinceName, String latitude, String longitude, String cityName, String name2, String sort, String name, int pageSize) {
        return OkGo.<ResponseListBean<ShopInfoListBean>>post(getShopInfoList)
                .headers("token", (String) SPUtils.getSp("driverToken", ""))
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .params("provinceName", provinceName)
                .params("latitude", latitude)
                .params("longitude", longitude)
                .params("cityName", cityName)
                .params("name2", name2)
                .params("sort", sort)
                .params("name", name)
                .params("address", "")
                .params("code", "")
                .params("state", "")
                .params("phone", "")
                .params("areaName", "")
                .converter(new JsonCallBack<ResponseListBean<ShopInfoListBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseListBean<ShopInfoListBean>> response) {
                    }
                })
                .adapt(new ObservableBody<ResponseListBean<ShopInfoListBean>>());
    }

    /**
     * Fetches one shop by its code using the stored driver token.
     */
    public static Observable<ShopInfoBean> getShopInfo(String code) {
        return OkGo.<ShopInfoBean>post(getShopInfo)
                .headers("token", (String) SPUtils.getSp("driverToken", ""))
                .params("code", code)
                .converter(new JsonCallBack<ShopInfoBean>() {
                    @Override
                    public void onSuccess(Response<ShopInfoBean> response) {
                    }
                })
                .adapt(new ObservableBody<ShopInfoBean>());
    }

    /**
     * Adds a collection entry identified by stationCode.
     */
    public static Observable<ResponseBean> addCollection(String stationCode) {
        return OkGo.<ResponseBean>post(addCollection)
                .headers("token", (String) SPUtils.getSp("driverToken", ""))
                .params("stationCode", stationCode)
                .converter(new JsonCallBack<ResponseBean>() {
                    @Override
                    public void onSuccess(Response<ResponseBean> response) {
                    }
                })
                .adapt(new ObservableBody<ResponseBean>());
    }

    /**
     * Removes a collection entry by an "id" parameter rather than the stationCode that
     * addCollection sends.
     */
    public static Observable<ResponseBean> deleteCollection(String id) {
        return OkGo.<ResponseBean>post(deleteCollection)
                .headers("token", (String) SPUtils.getSp("driverToken", ""))
                .params("id", id)
                .converter(new JsonCallBack<ResponseBean>() {
                    @Override
                    public void onSuccess(Response<ResponseBean> response) {
                    }
                })
                .adapt(new ObservableBody<ResponseBean>());
    }

    /**
     * Fills province, city, latitude and longitude from SPUtils at call time. If nothing has been
     * stored, they go out as empty strings. Only the page number and the name filter come from the
     * caller, and pages hold 10 rows.
     */
    public static Observable<ResponseListBean<ShopInfoListBean>> collectionList(int pageNum, String name) {
        return OkGo.<ResponseListBean<ShopInfoListBean>>post(collectionList)
                .headers("token", (String) SPUtils.getSp("driverToken", ""))
                .params("pageNum", pageNum)
                .params("pageSize", 10)
                .params("name", name)
                .params("provinceName", (String) SPUtils.getSp("aMapProvince", ""))
                .params("latitude", (String) SPUtils.getSp("aMapLatitude", ""))
                .params("longitude", (String) SPUtils.getSp("aMapLongitude", ""))
                .params("cityName", (String) SPUtils.getSp("aMapCity", ""))
                .converter(new JsonCallBack<ResponseListBean<ShopInfoListBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseListBean<ShopInfoListBean>> response) {
                    }
                })
                .adapt(new ObservableBody<ResponseListBean<ShopInfoListBean>>());
    }

    /**
     * Sends money as a string exactly as passed, with no formatting or validation here. The
     * request also carries the stored longitude, latitude and address, so stale stored location
     * values travel with it.
     */
    public static Observable<OneKeyFuelBean> oneKeyRefueling(String money, String deviceToken) {
        return OkGo.<OneKeyFuelBean>post(oneKeyRefueling)
                .headers("token", (String) SPUtils.getSp("driverToken", ""))
                .params("money", money)
                .params("deviceToken", deviceToken)
                .params("longitude", (String) SPUtils.getSp("aMapLongitude", ""))
                .params("latitude", (String) SPUtils.getSp("aMapLatitude", ""))
                .params("address", (String) SPUtils.getSp("aMapAddress", ""))
                .converter(new JsonCallBack<OneKeyFuelBean>() {
                    @Override
                    public void onSuccess(Response<OneKeyFuelBean> response) {
                    }
                })
                .adapt(new ObservableBody<OneKeyFuelBean>());
    }

    /**
     * Part of the fleet group, so it reads the leader token rather than the driver token used by
     * the nearby fuel calls.
     */
    public static Observable<ResponseBean> authCode(String code) {
        return OkGo.<ResponseBean>post(authCode)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .params("code", code)
                .converter(new JsonCallBack<ResponseBean>() {
                    @Override
                    public void onSuccess(Response<ResponseBean> response) {
                    }
                })
                .adapt(new ObservableBody<ResponseBean>());
    }

    /**
     * Uses the same OneKeyFuelBean result type as oneKeyRefueling but sends only the device token,
     * not money or location.
     */
    public static Observable<OneKeyFuelBean> judgeFuel(String deviceToken) {
        return OkGo.<OneKeyFuelBean>post(judgeFuel)
                .headers("token", (String) SPUtils.getSp("driverToken", ""))
                .params("deviceToken", deviceToken)
                .converter(new JsonCallBack<OneKeyFuelBean>() {
                    @Override
                    public void onSuccess(Response<OneKeyFuelBean> response) {
                    }
                })
                .adapt(new ObservableBody<OneKeyFuelBean>());
    }

    /**
     * Sends no parameters, only the stored driver token, and parses the reply as a OneKeyFuelBean.
     */
    public static Observable<OneKeyFuelBean> affirmBox() {
        return OkGo.<OneKeyFuelBean>post(affirmBox)
                .headers("token", (String) SPUtils.getSp("driverToken", ""))
                .converter(new JsonCallBack<OneKeyFuelBean>() {
                    @Override
                    public void onSuccess(Response<OneKeyFuelBean> response) {
                    }
                })
                .adapt(new ObservableBody<OneKeyFuelBean>());
    }

    /**
     * Sends no parameters, only the stored leader token, and returns a FundBean.
     */
    public static Observable<FundBean> financialService() {
        return OkGo.<FundBean>post(financialService)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .converter(new JsonCallBack<FundBean>() {
                    @Override
                    public void onSuccess(Response<FundBean> response) {
                    }
                })
                .adapt(new ObservableBody<FundBean>());
    }

    /**
     * The "versions" value is the literal prefix AZ joined to the string from Regexp.getVerName().
     * For example, a version name of 2.1.0 would be sent as AZ2.1.0. The prefix is fixed, so only
     * the version part varies between builds.
     */
    public static Observable<FundBean> finSwitch() {
        return OkGo.<FundBean>post(finSwitch)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .params("versions", "AZ" + Regexp.getVerName())
                .converter(new JsonCallBack<FundBean>() {
                    @Override
                    public void onSuccess(Response<FundBean> response) {
                    }
                })
                .adapt(new ObservableBody<FundBean>());
    }

    /**
     * Built like finSwitch but with the literal prefix FP. For example, a version name of 2.1.0
     * would be sent as FP2.1.0.
     */
    public static Observable<FundBean> invoiceSwitch() {
        return OkGo.<FundBean>post(invoiceSwitch)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .params("versions", "FP" + Regexp.getVerName())
                .converter(new JsonCallBack<FundBean>() {
                    @Override
                    public void onSuccess(Response<FundBean> response) {
                    }
                })
                .adapt(new ObservableBody<FundBean>());
    }

    /**
     * Sends only the stored driver token. It shares FundBean as its result type with several
     * leader calls.
     */
    public static Observable<FundBean> getExpirationTime() {
        return OkGo.<FundBean>post(getExpirationTime)
                .headers("token", (String) SPUtils.getSp("driverToken", ""))
                .converter(new JsonCallBack<FundBean>() {
                    @Override
                    public void onSuccess(Response<FundBean> response) {
                    }
                })
                .adapt(new ObservableBody<FundBean>());
    }

    /**
     * Takes the token explicitly, so the session to end is the one whose token the caller passes,
     * not necessarily the one in storage.
     */
    public static Observable<ResponseBean> quitLogin(String token) {
        return OkGo.<ResponseBean>post(quitLogin)
                .headers("token", token)
                .converter(new JsonCallBack<ResponseBean>() {
                    @Override
                    public void onSuccess(Response<ResponseBean> response) {
                    }
                })
                .adapt(new ObservableBody<ResponseBean>());
    }

    /**
     * Posts to a fuelApp path but authenticates with the stored leader token. vehicleCode selects
     * the vehicle.
     */
    public static Observable<FundBean> getLastFuel(String vehicleCode) {
        return OkGo.<FundBean>post(getLastFuel)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .params("vehicleCode", vehicleCode)
                .converter(new JsonCallBack<FundBean>() {
                    @Override
                    public void onSuccess(Response<FundBean> response) {
                    }
                })
                .adapt(new ObservableBody<FundBean>());
    }

    /**
     * Requests a code for userCode under the leader token. leaderLogin later sends a code field
     * together with the same kind of userCode.
     */
    public static Observable<LeaderCodeBean> getCode(String userCode) {
        return OkGo.<LeaderCodeBean>post(getCode)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .params("userCode", userCode)
                .converter(new JsonCallBack<LeaderCodeBean>() {
                    @Override
                    public void onSuccess(Response<LeaderCodeBean> response) {
                    }
                })
                .adapt(new ObservableBody<LeaderCodeBean>());
    }

    /**
     * Sends the stored leader token along with the code, userCode and "AZToken" fields, and
     * returns the same LoginBean type as driverLogin.
     */
    public static Observable<LoginBean> leaderLogin(String code, String userCode, String azToken) {
        return OkGo.<LoginBean>post(leaderLogin)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .params("code", code)
                .params("userCode", userCode)
                .params("AZToken", azToken)
                .converter(new JsonCallBack<LoginBean>() {
                    @Override
                    public void onSuccess(Response<LoginBean> response) {
                    }
                })
                .adapt(new ObservableBody<LoginBean>());
    }

    /**
     * Mirrors fuelJurisdictionList's filters minus fuelPayCarNo. It reads the leader token from
     * storage instead of taking it as an argument, and pages hold 10 rows.
     */
    public static Observable<ResponseListBean<LoginAuthorizeListBean>> loginJurisdictionList(int pageNum, String year, String month, String day, String vehicleCode, String fleetCode, String captainCode, String state, String userCode) {
        return OkGo.<ResponseListBean<LoginAuthorizeListBean>>post(loginJurisdictionList)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .params("pageNum", pageNum)
                .params("pageSize", 10)
                .params("year", year)
                .params("month", month)
                .params("day", day)
                .params("vehicleCode", vehicleCode)
                .params("fleetCode", fleetCode)
                .params("captainCode", captainCode)
                .params("state", state)
                .params("userCode", userCode)
                .converter(new JsonCallBack<ResponseListBean<LoginAuthorizeListBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseListBean<LoginAuthorizeListBean>> response) {
                    }
                })
                .adapt(new ObservableBody<ResponseListBean<LoginAuthorizeListBean>>());
    }

    /**
     * Changes the state of one record by id. state is passed through as a string without checking.
     */
    public static Observable<ResponseBean> loginStateUpdate(String state, String id) {
        return OkGo.<ResponseBean>post(loginStateUpdate)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .params("state", state)
                .params("id", id)
                .converter(new JsonCallBack<ResponseBean>() {
                    @Override
                    public void onSuccess(Response<ResponseBean> response) {
                    }
                })
                .adapt(new ObservableBody<ResponseBean>());
    }

    /**
     * Same as loginStateUpdate but posts to the fuel route and also sends cardNo.
     */
    public static Observable<ResponseBean> fuelStateUpdate(String state, String id, String cardNo) {
        return OkGo.<ResponseBean>post(fuelStateUpdate)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .params("state", state)
                .params("id", id)
                .params("cardNo", cardNo)
                .converter(new JsonCallBack<ResponseBean>() {
                    @Override
                    public void onSuccess(Response<ResponseBean> response) {
                    }
                })
                .adapt(new ObservableBody<ResponseBean>());
    }

    /**
     * Updates a contact keyed by "code". Note that deleteContacts identifies contacts by
     * "userCode" instead.
     */
    public static Observable<ResponseBean> contactsUpdate(String code, String phone, String name) {
        return OkGo.<ResponseBean>post(contactsUpdate)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .params("code", code)
                .params("phone", phone)
                .params("name", name)
                .converter(new JsonCallBack<ResponseBean>() {
                    @Override
                    public void onSuccess(Response<ResponseBean> response) {
                    }
                })
                .adapt(new ObservableBody<ResponseBean>());
    }

    /**
     * The signature order is contacts, name, phone, while the form fields are added as contacts,
     * phone, name. Form field order has no effect, but callers must pass arguments in signature
     * order.
     */
    public static Observable<ResponseBean> recommendApply(String contacts, String name, String phone) {
        return OkGo.<ResponseBean>post(recommendApply)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .params("contacts", contacts)
                .params("phone", phone)
                .params("name", name)
                .converter(new JsonCallBack<ResponseBean>() {
                    @Override
                    public void onSuccess(Response<ResponseBean> response) {
                    }
                })
                .adapt(new ObservableBody<ResponseBean>());
    }

    /**
     * Returns ResponseBean wrapping a list bean rather than ResponseListBean, so the page of
     * results sits inside the single bean. Note the signature takes eTime before sTime.
     */
    public static Observable<ResponseBean<RecommendOnlineListBean>> recommendApplyList(int pageNum, String state, String eTime, String sTime) {
        return OkGo.<ResponseBean<RecommendOnlineListBean>>post(recommendApplyList)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .params("pageNum", pageNum)
                .params("pageSize", 10)
                .params("state", state)
                .params("eTime", eTime)
                .params("sTime", sTime)
                .converter(new JsonCallBack<ResponseBean<RecommendOnlineListBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseBean<RecommendOnlineListBean>> response) {
                    }
                })
                .adapt(new ObservableBody<ResponseBean<RecommendOnlineListBean>>());
    }

    /**
     * datas is forwarded as one opaque string beside the license, contact and phone fields.
     */
    public static Observable<ResponseBean> addAccount(String datas, String license, String contacts, String phone) {
        return OkGo.<ResponseBean>post(addAccount)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .params("datas", datas)
                .params("license", license)
                .params("contacts", contacts)
                .params("phone", phone)
                .converter(new JsonCallBack<ResponseBean>() {
                    @Override
                    public void onSuccess(Response<ResponseBean> response) {
                    }
                })
                .adapt(new ObservableBody<ResponseBean>());
    }

    /**
     * Sends no parameters. The leader token alone selects which fleet is returned.
     */
    public static Observable<ResponseBean<FleetInfoBean>> getFleetInfo() {
        return OkGo.<ResponseBean<FleetInfoBean>>post(getFleetInfo)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .converter(new JsonCallBack<ResponseBean<FleetInfoBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseBean<FleetInfoBean>> response) {
                    }
                })
                .adapt(new ObservableBody<ResponseBean<FleetInfoBean>>());
    }

    /**
     * state and type are ints, sent as their decimal text in the form body.
     */
    public static Observable<ResponseBean> authorityUpdate(int state, int type) {
        return OkGo.<ResponseBean>post(authorityUpdate)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .params("state", state)
                .params("type", type)
                .converter(new JsonCallBack<ResponseBean>() {
                    @Override
                    public void onSuccess(Response<ResponseBean> response) {
                    }
                })
                .adapt(new ObservableBody<ResponseBean>());
    }

    /**
     * Reads the switch settings under the leader token. authorityUpdate is the call in this class
     * that posts state and type changes to the fleet.
     */
    public static Observable<SwitchStatusBean> getSwitch() {
        return OkGo.<SwitchStatusBean>post(getSwitch)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .converter(new JsonCallBack<SwitchStatusBean>() {
                    @Override
                    public void onSuccess(Response<SwitchStatusBean> response) {
                    }
                })
                .adapt(new ObservableBody<SwitchStatusBean>());
    }

    /**
     * companyCode is not an argument. It is read from the "leaderUserCode" stored value, so this
     * call depends on that value being saved beforehand. name and code act as filters, and pages
     * hold 10 rows.
     */
    public static Observable<ResponseListBean<UserInfoListBean>> getUserInfoList(int pageNum, String name, String code) {
        return OkGo.<ResponseListBean<UserInfoListBean>>post(getUserInfoList)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .params("companyCode", (String) SPUtils.getSp("leaderUserCode", ""))
                .params("pageNum", pageNum)
                .params("pageSize", 10)
                .params("name", name)
                .params("code", code)
                .converter(new JsonCallBack<ResponseListBean<UserInfoListBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseListBean<UserInfoListBean>> response) {
                    }
                })
                .adapt(new ObservableBody<ResponseListBean<UserInfoListBean>>());
    }

    /**
     * Pages hold 10 rows, keyed by "pageNum". Same shape as getActivityCards except for the
     * endpoint.
     */
    public static Observable<ResponseListBean<CardListBean>> getCardList(int pageNum) {
        return OkGo.<ResponseListBean<CardListBean>>post(getCardList)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .params("pageNum", pageNum)
                .params("pageSize", 10)
                .converter(new JsonCallBack<ResponseListBean<CardListBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseListBean<CardListBean>> response) {
                    }
                })
                .adapt(new ObservableBody<ResponseListBean<CardListBean>>());
    }

    /**
     * Returns the same CardListBean list type as getCardList, from a different card path.
     */
    public static Observable<ResponseListBean<CardListBean>> getActivityCards(int pageNum) {
        return OkGo.<ResponseListBean<CardListBean>>post(getActivityCards)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .params("pageNum", pageNum)
                .params("pageSize", 10)
                .converter(new JsonCallBack<ResponseListBean<CardListBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseListBean<CardListBean>> response) {
                    }
                })
                .adapt(new ObservableBody<ResponseListBean<CardListBean>>());
    }

    /**
     * Takes the token as an argument, like telService, and queries by license.
     */
    public static Observable<ResponseBean<ViolationBean>> getViolation(String token, String license) {
        return OkGo.<ResponseBean<ViolationBean>>post(getViolation)
                .headers("token", token)
                .params("license", license)
                .converter(new JsonCallBack<ResponseBean<ViolationBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseBean<ViolationBean>> response) {
                    }
                })
                .adapt(new ObservableBody<ResponseBean<ViolationBean>>());
    }

    /**
     * The signature order is inCardNo then outCardNo. Swapping the arguments reverses the
     * direction of the transfer the server is asked to make. money is sent as the given string.
     */
    public static Observable<ResponseBean> cardTransfer(String inCardNo, String outCardNo, String money) {
        return OkGo.<ResponseBean>post(cardTransfer)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .params("money", money)
                .params("inCardNo", inCardNo)
                .params("outCardNo", outCardNo)
                .converter(new JsonCallBack<ResponseBean>() {
                    @Override
                    public void onSuccess(Response<ResponseBean> response) {
                    }
                })
                .adapt(new ObservableBody<ResponseBean>());
    }

    /**
     * Uses "pageNo" instead of "pageNum" as the page key and always sends an empty "custNo". The
     * result is a plain ResponseBean with no typed payload.
     */
    public static Observable<ResponseBean> getRiskControlList(int pageNo, String cardNo, String eTime, String sTime, String pan) {
        return OkGo.<ResponseBean>post(getRiskControlList)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .params("custNo","")
                .params("pageNo", pageNo)
                .params("pageSize", 10)
                .params("cardNo", cardNo)
                .params("eTime", eTime)
                .params("sTime", sTime)
                .params("pan", pan)
                .converter(new JsonCallBack<ResponseBean>() {
                    @Override
                    public void onSuccess(Response<ResponseBean> response) {
                    }
                })
                .adapt(new ObservableBody<ResponseBean>());
    }

    /**
     * Also pages by "pageNo". The signature takes the end date before the start date, so callers
     * passing from then to would swap the range. cphm, txnId and pan are extra filters passed
     * through unchanged.
     */
    public static Observable<ResponseListBean<FindTransIntListBean>> findTransInt(int pageNo, String cphm, String transEndDate, String transFromDate, String txnId, String pan) {
        return OkGo.<ResponseListBean<FindTransIntListBean>>post(findTransInt)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .params("pageNo", pageNo)
                .params("pageSize", 10)
                .params("cphm", cphm)
                .params("transEndDate", transEndDate)
                .params("transFromDate", transFromDate)
                .params("txnId", txnId)
                .params("pan", pan)
                .converter(new JsonCallBack<ResponseListBean<FindTransIntListBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseListBean<FindTransIntListBean>> response) {
                    }
                })
                .adapt(new ObservableBody<ResponseListBean<FindTransIntListBean>>());
    }

    /**
     * Sends cardNo, money, remark and userCode as given under the stored leader token.
     */
    public static Observable<ResponseBean> cardCredit(String cardNo, String money, String remark, String userCode) {
        return OkGo.<ResponseBean>post(cardCredit)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .params("cardNo", cardNo)
                .params("money", money)
                .params("remark", remark)
                .params("userCode", userCode)
                .converter(new JsonCallBack<ResponseBean>() {
                    @Override
                    public void onSuccess(Response<ResponseBean> response) {
                    }
                })
                .adapt(new ObservableBody<ResponseBean>());
    }

    /**
     * The start and end strings are sent as given, with no date parsing or ordering check here.
     */
    public static Observable<ResponseBean> reportApply(String email, String start, String end) {
        return OkGo.<ResponseBean>post(reportApply)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .params("email", email)
                .params("start", start)
                .params("end", end)
                .converter(new JsonCallBack<ResponseBean>() {
                    @Override
                    public void onSuccess(Response<ResponseBean> response) {
                    }
                })
                .adapt(new ObservableBody<ResponseBean>());
    }

    /**
     * Takes the same start and end fields as reportApply without the email, under the same leader
     * token.
     */
    public static Observable<ResponseBean> hasReport(String start, String end) {
        return OkGo.<ResponseBean>post(hasReport)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .params("start", start)
                .params("end", end)
                .converter(new JsonCallBack<ResponseBean>() {
                    @Override
                    public void onSuccess(Response<ResponseBean> response) {
                    }
                })
                .adapt(new ObservableBody<ResponseBean>());
    }

    /**
     * Filters by sureState, with pages of 10 keyed by "pageNum".
     */
    public static Observable<ResponseListBean<ReportApplyListBean>> reportApplyList(int pageNum, String sureState) {
        return OkGo.<ResponseListBean<ReportApplyListBean>>post(reportApplyList)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .params("pageNum", pageNum)
                .params("pageSize", 10)
                .params("sureState", sureState)
                .converter(new JsonCallBack<ResponseListBean<ReportApplyListBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseListBean<ReportApplyListBean>> response) {
                    }
                })
                .adapt(new ObservableBody<ResponseListBean<ReportApplyListBean>>());
    }

    /**
     * Pages only by page number with a fixed size of 10 and no filters.
     */
    public static Observable<ResponseListBean<InvoiceApplyListBean>> invoiceApplyList(int pageNum) {
        return OkGo.<ResponseListBean<InvoiceApplyListBean>>post(invoiceApplyList)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .params("pageNum", pageNum)
                .params("pageSize", 10)
                .converter(new JsonCallBack<ResponseListBean<InvoiceApplyListBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseListBean<InvoiceApplyListBean>> response) {
                    }
                })
                .adapt(new ObservableBody<ResponseListBean<InvoiceApplyListBean>>());
    }

    /**
     * Pages vehicles with no filters. getCarList returns the same bean type from a different path
     * and adds state and vehicleCode filters.
     */
    public static Observable<ResponseListBean<VehicleListBean>> getVehicleList(int pageNum) {
        return OkGo.<ResponseListBean<VehicleListBean>>post(getVehicleList)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .params("pageNum", pageNum)
                .params("pageSize", 10)
                .converter(new JsonCallBack<ResponseListBean<VehicleListBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseListBean<VehicleListBean>> response) {
                    }
                })
                .adapt(new ObservableBody<ResponseListBean<VehicleListBean>>());
    }

    /**
     * Pages of 10 under the leader token, with no filters.
     */
    public static Observable<ResponseListBean<EmergencyContactListBean>> getContactsList(int pageNum) {
        return OkGo.<ResponseListBean<EmergencyContactListBean>>post(getContactsList)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .params("pageNum", pageNum)
                .params("pageSize", 10)
                .converter(new JsonCallBack<ResponseListBean<EmergencyContactListBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseListBean<EmergencyContactListBean>> response) {
                    }
                })
                .adapt(new ObservableBody<ResponseListBean<EmergencyContactListBean>>());
    }

    /**
     * Deletes by "userCode", while contactsUpdate sends "code", so callers need the value under
     * the right key for each call.
     */
    public static Observable<ResponseBean> deleteContacts(String userCode) {
        return OkGo.<ResponseBean>post(deleteContacts)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .params("userCode", userCode)
                .converter(new JsonCallBack<ResponseBean>() {
                    @Override
                    public void onSuccess(Response<ResponseBean> response) {
                    }
                })
                .adapt(new ObservableBody<ResponseBean>());
    }

    /**
     * Sends only vehicleCode under the leader token.
     */
    public static Observable<ResponseBean> blockUp(String vehicleCode) {
        return OkGo.<ResponseBean>post(blockUp)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .params("vehicleCode", vehicleCode)
                .converter(new JsonCallBack<ResponseBean>() {
                    @Override
                    public void onSuccess(Response<ResponseBean> response) {
                    }
                })
                .adapt(new ObservableBody<ResponseBean>());
    }

    /**
     * Shares VehicleListBean with getVehicleList but adds state and vehicleCode filters, each sent
     * as the given string.
     */
    public static Observable<ResponseListBean<VehicleListBean>> getCarList(int pageNum, String state, String vehicleCode) {
        return OkGo.<ResponseListBean<VehicleListBean>>post(getCarList)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .params("pageNum", pageNum)
                .params("pageSize", 10)
                .params("state", state)
                .params("vehicleCode", vehicleCode)
                .converter(new JsonCallBack<ResponseListBean<VehicleListBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseListBean<VehicleListBean>> response) {
                    }
                })
                .adapt(new ObservableBody<ResponseListBean<VehicleListBean>>());
    }

    /**
     * Forwards all nine fields as strings without validation. reportId ties the invoice to a
     * report entry, and type and personType are passed through as received.
     */
    public static Observable<ResponseBean> invoiceApply(String reportId, String contacts, String taxNo, String phone, String type, String personType, String email, String title, String address) {
        return OkGo.<ResponseBean>post(invoiceApply)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .params("reportId", reportId)
                .params("contacts", contacts)
                .params("taxNo", taxNo)
                .params("phone", phone)
                .params("type", type)
                .params("personType", personType)
                .params("email", email)
                .params("title", title)
                .params("address", address)
                .converter(new JsonCallBack<ResponseBean>() {
                    @Override
                    public void onSuccess(Response<ResponseBean> response) {
                    }
                })
                .adapt(new ObservableBody<ResponseBean>());
    }

    /**
     * All six vehicle fields, including picture, are plain strings here. No file is uploaded by
     * this call.
     */
    public static Observable<ResponseBean> addVehicle(String type, String vehicleCode, String picture, String engine, String userCode, String vin) {
        return OkGo.<ResponseBean>post(addVehicle)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .params("type", type)
                .params("vehicleCode", vehicleCode)
                .params("picture", picture)
                .params("engine", engine)
                .params("userCode", userCode)
                .params("vin", vin)
                .converter(new JsonCallBack<ResponseBean>() {
                    @Override
                    public void onSuccess(Response<ResponseBean> response) {
                    }
                })
                .adapt(new ObservableBody<ResponseBean>());
    }

    /**
     * Sends no parameters and parses the reply as an InvoiceDayBean.
     */
    public static Observable<InvoiceDayBean> invoiceDay() {
        return OkGo.<InvoiceDayBean>post(invoiceDay)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .converter(new JsonCallBack<InvoiceDayBean>() {
                    @Override
                    public void onSuccess(Response<InvoiceDayBean> response) {
                    }
                })
                .adapt(new ObservableBody<InvoiceDayBean>());
    }

    /**
     * Reuses the InvoiceDayBean type for a different card path, so both replies are read with the
     * same bean shape.
     */
    public static Observable<InvoiceDayBean> creditTime() {
        return OkGo.<InvoiceDayBean>post(creditTime)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .converter(new JsonCallBack<InvoiceDayBean>() {
                    @Override
                    public void onSuccess(Response<InvoiceDayBean> response) {
                    }
                })
                .adapt(new ObservableBody<InvoiceDayBean>());
    }

    /**
     * Posts to the userList endpoint and pages with "pageNo" rather than "pageNum". Pages hold 10
     * rows.
     */
    public static Observable<ResponseListBean<CardTypeListBean>> cardTypeList(int pageNo) {
        return OkGo.<ResponseListBean<CardTypeListBean>>post(userList)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .params("pageNo", pageNo)
                .params("pageSize", 10)
                .converter(new JsonCallBack<ResponseListBean<CardTypeListBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseListBean<CardTypeListBean>> response) {
                    }
                })
                .adapt(new ObservableBody<ResponseListBean<CardTypeListBean>>());
    }

    /**
     * Lists entries from the moneyList path as CreditApplyListBean, with pages of 10 keyed by
     * "pageNum".
     */
    public static Observable<ResponseListBean<CreditApplyListBean>> moneyList(int pageNum) {
        return OkGo.<ResponseListBean<CreditApplyListBean>>post(moneyList)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .params("pageNum", pageNum)
                .params("pageSize", 10)
                .converter(new JsonCallBack<ResponseListBean<CreditApplyListBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseListBean<CreditApplyListBean>> response) {
                    }
                })
                .adapt(new ObservableBody<ResponseListBean<CreditApplyListBean>>());
    }

    /**
     * Updates the entry with the given id, sending the new contacts and phone.
     */
    public static Observable<ResponseBean> updateRecomm(String contacts, String id, String phone) {
        return OkGo.<ResponseBean>post(updateRecomm)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .params("contacts", contacts)
                .params("id", id)
                .params("phone", phone)
                .converter(new JsonCallBack<ResponseBean>() {
                    @Override
                    public void onSuccess(Response<ResponseBean> response) {
                    }
                })
                .adapt(new ObservableBody<ResponseBean>());
    }

    /**
     * Sends no parameters, only the stored leader token, and returns a PictureBean.
     */
    public static Observable<PictureBean> pictureUrl() {
        return OkGo.<PictureBean>post(pictureUrl)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .converter(new JsonCallBack<PictureBean>() {
                    @Override
                    public void onSuccess(Response<PictureBean> response) {
                    }
                })
                .adapt(new ObservableBody<PictureBean>());
    }

    /**
     * Sends payType, cardNo and money to the getH5PayUrl path and parses the reply as a
     * RechargeBean.
     */
    public static Observable<RechargeBean> toH5Pay(String payType, String cardNo, String money) {
        return OkGo.<RechargeBean>post(toH5Pay)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .params("payType", payType)
                .params("cardNo", cardNo)
                .params("money", money)
                .converter(new JsonCallBack<RechargeBean>() {
                    @Override
                    public void onSuccess(Response<RechargeBean> response) {
                    }
                })
                .adapt(new ObservableBody<RechargeBean>());
    }

    /**
     * Same paging as getLoginRecords but returns fuel authorization rows. Both are filtered by
     * userCode and vehicleCode under the leader token.
     */
    public static Observable<ResponseListBean<FuelAuthorizeListBean>> getAllRecords(int pageNum, String vehicleCode, String userCode) {
        return OkGo.<ResponseListBean<FuelAuthorizeListBean>>post(getAllRecords)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .params("pageNum", pageNum)
                .params("pageSize", 10)
                .params("userCode", userCode)
                .params("vehicleCode", vehicleCode)
                .converter(new JsonCallBack<ResponseListBean<FuelAuthorizeListBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseListBean<FuelAuthorizeListBean>> response) {
                    }
                })
                .adapt(new ObservableBody<ResponseListBean<FuelAuthorizeListBean>>());
    }

    /**
     * Returns the same LoginAuthorizeListBean rows as loginJurisdictionList but filters only by
     * vehicleCode and userCode.
     */
    public static Observable<ResponseListBean<LoginAuthorizeListBean>> getLoginRecords(int pageNum, String vehicleCode, String userCode) {
        return OkGo.<ResponseListBean<LoginAuthorizeListBean>>post(getLoginRecords)
                .headers("token", (String) SPUtils.getSp("leaderToken", ""))
                .params("pageNum", pageNum)
                .params("pageSize", 10)
                .params("userCode", userCode)
                .params("vehicleCode", vehicleCode)
                .converter(new JsonCallBack<ResponseListBean<LoginAuthorizeListBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseListBean<LoginAuthorizeListBean>> response) {
                    }
                })
                .adapt(new ObservableBody<ResponseListBean<LoginAuthorizeListBean>>());
    }

    /**
     * Posts to the main API with the caller's token and a fixed "modelType" of AZ. It returns an
     * IMTokenBean, whereas the message calls below run against imUrl.
     */
    public static Observable<IMTokenBean> getUserToken(String token) {
        return OkGo.<IMTokenBean>post(getUserToken)
                .headers("token", token)
                .params("modelType", "AZ")
                .converter(new JsonCallBack<IMTokenBean>() {
                    @Override
                    public void onSuccess(Response<IMTokenBean> response) {
                    }
                })
                .adapt(new ObservableBody<IMTokenBean>());
    }

    /**
     * Uses GET, so OkGo appends pageNo and pageSize to the query string. The page is always the
     * first one with 10 sessions, so later sessions cannot be reached through this method.
     */
    public static Observable<ImChatListBean> getUserSessionList(String token) {
        return OkGo.<ImChatListBean>get(getUserSessionList)
                .headers("x-token", token)
                .params("pageNo", 1)
                .params("pageSize", 10)
                .converter(new JsonCallBack<ImChatListBean>() {
                    @Override
                    public void onSuccess(Response<ImChatListBean> response) {
                    }
                })
                .adapt(new ObservableBody<ImChatListBean>());
    }

    /**
     * GET with "x-token" carrying the caller's token. sId picks the session.
     */
    public static Observable<IMCurrentInfoBean> getSessionInfo(String token, String sId) {
        return OkGo.<IMCurrentInfoBean>get(getSessionInfo)
                .headers("x-token", token)
                .params("sId", sId)
                .converter(new JsonCallBack<IMCurrentInfoBean>() {
                    @Override
                    public void onSuccess(Response<IMCurrentInfoBean> response) {
                    }
                })
                .adapt(new ObservableBody<IMCurrentInfoBean>());
    }

    /**
     * Unlike getUserSessionList, the page number comes from the caller. Pages hold 10 messages for
     * the session given by sId.
     */
    public static Observable<IMHistoryBean> getImMessageList(String token, int pageNo, String sId) {
        return OkGo.<IMHistoryBean>get(getImMessageList)
                .headers("x-token", token)
                .params("pageNo", pageNo)
                .params("pageSize", 10)
                .params("sId", sId)
                .converter(new JsonCallBack<IMHistoryBean>() {
                    @Override
                    public void onSuccess(Response<IMHistoryBean> response) {
                    }
                })
                .adapt(new ObservableBody<IMHistoryBean>());
    }
}
