/*
 * Holds the endpoint addresses for one backend as compile-time string constants, each one
 * URL_API_HOST followed by a path, so every request built from them goes to the same HTTPS host.
 * Endpoints come in three shapes: path-style ones ending in "/", action-style ones under
 * /plugin/apitool chosen by an action query parameter, and prefixes ending in "=" that expect a
 * value appended. HttpUrlZB declares many of the same field names for another host. Which class a
 * caller references therefore decides which backend a request reaches, and shared names such as
 * login, getOrderlist, getCart and createOrder map to different paths here.
 */
package com.oblario.ringapp.base.api;

/**
 * Holds no state or behaviour beyond its static final String fields.
 */
public class HttpUrlJP {

    private static final String HTTP =  "https://";
    private static final String HOST = "www.store-a.example";
    /**
     * URL_API_HOST is a constant expression of static final Strings, so it and every field built
     * from it are inlined into calling classes at compile time; changing HOST needs those callers
     * recompiled too.
     */
    public static final String URL_API_HOST = HTTP+HOST;


    /**
     * 启动页图片
     */
    public static final String getAppImages = URL_API_HOST + "/APPAPI/apitool.ashx?action=getimagefromweb";
    /**
     * 登录
     */
    public static final String login = URL_API_HOST + "/plugin/apitool?action=alogin";
    /**
     * 注册
     */
    public static final String resgister = URL_API_HOST + "/Members/Register/";
    /**
     * Path-style endpoint under /users/; HttpUrlZB declares the identical path, so only the host
     * differs between the two.
     */
    public static final String backfall = URL_API_HOST + "/users/backfall/";
    /**
     * Same path as in HttpUrlZB as well; only the host differs.
     */
    public static final String collection = URL_API_HOST + "/users/collection/";
    /**
     * 修改邮箱
     */
    public static final String modifyemail = URL_API_HOST + "/users/modifyemail/";
    /**
     * 修改用户信息
     */
    public static final String modifydata = URL_API_HOST + "/users/modifydata/";
    /**
     * 验证密码
     */
    public static final String verifypassword = URL_API_HOST + "/users/verifypassword/";
    /**
     * 获取地址
     */
    public static final String getAddress = URL_API_HOST + "/SystemManager/Member/GetMemberAddress/";

    /**
     * 删除地址
     */
    public static final String deleteAddress = URL_API_HOST + "/SystemManager/Member/DeleteMemberAddress/";
    /**
     * 保存地址
     */
    public static final String saveAddress = URL_API_HOST + "/SystemManager/Member/SaveMemberAddress/";
    /**
     * 获取省市区
     */
    public static final String getAddressArea = URL_API_HOST + "/DiamondBusiness/Diamond/GetAddressInfo/";
    /**
     * 获取用户余额
     */
    public static final String getUserBalance = URL_API_HOST + "/plugin/apitool?action=checkloginstatus";
    /**
     * 获取钻石信息
     */
    public static final String while_diamond = URL_API_HOST + "/plugin/apitool?action=aquerystock";
    /**
     * 获取订单列表
     */
    public static final String getOrderlist = URL_API_HOST + "/plugin/apitool?action=aqorders2json";


    /**
     * 获取订单头部总价信息
     */
    public static final String getOrderSum = URL_API_HOST + "/DiamondBusiness/Diamond/GetMemberOrderSum/";

    /**
     * 获取购物车内所有商品
     */
    public static final String getCart = URL_API_HOST + "/plugin/apitool?action=aquery_shopcat";
    /**
     * 加入购物车
     */
    public static final String addDiamondCart = URL_API_HOST + "/plugin/apitool?action=vaddshopcat";
    /**
     * 创建订单
     */
    public static final String createOrder = URL_API_HOST + "/plugin/apitool?action=confirmshopcart";
    /**
     * 删除购物车的商品
     */
    public static final String deleteCart = URL_API_HOST + "/plugin/apitool?action=deshoplist";
    /**
     * 获取克拉区间列表
     */
    public static final String caratRangeList = URL_API_HOST + "/DiamondBusiness/OnLinePrice/GetCaratRangeList/";

    /**
     * 获取单颗钻石在线价格
     */
    public static final String getSingleDiamondOnLinePrice = URL_API_HOST + "/DiamondBusiness/OnLinePrice/GetSingleDiamondOnLinePrice/";

    /**
     * 更新头像
     */
    public static final String updateHeadImg = URL_API_HOST + "/SystemManager/Member/UpdateHeadImg/";
    /**
     * 获取在线价格表
     */
    public static final String onlinePrice = URL_API_HOST + "/DiamondBusiness/OnLinePrice/GetOnlinePriceTable/";
    /**
     * 收藏商品
     */
    public static final String collectionlist = URL_API_HOST + "/users/collectionlist?user_id=";
    /**
     * 职位申请
     */
    public static final String application = URL_API_HOST + "/resume/application?userId=";
    /**
     * Action-style endpoint whose URL already carries "?action=", so any further parameters in a
     * GET URL must be joined with "&"; with HttpApi.postOkhttp they go in the form body instead.
     */
    public static final String qorderCcheck = URL_API_HOST + "/plugin/apitool?action=qorder_check";
    /**
     * Ends in "id=", so the caller appends the value directly, e.g. sortdetail + "42" gives
     * ".../cars/sortdetail/?id=42".
     */
    public static final String sortdetail = URL_API_HOST + "/cars/sortdetail/?id=";
    /**
     * Has no trailing slash, unlike most path-style endpoints here, so appending a segment needs
     * its own "/".
     */
    public static final String updateCart = URL_API_HOST + "/room/updateCart";
    /**
     * Declared only in this class and not in HttpUrlZB, so code referencing it is tied to this
     * host.
     */
    public static final String viploginout = URL_API_HOST + "/plugin/apitool?action=viploginout";

    /**
     * 更新修改密码
     */
    public static final String updatePwd = URL_API_HOST + "/SystemManager/Member/UpdatePassword/";

    /**
     * 获取系统公告
     */
    public static final String blletinboard = URL_API_HOST + "/plugin/apitool?action=getsysnotice";
    /**
     * 取商品的满减价格
     */
    public static final String getDiscountPrice = URL_API_HOST + "/plugin/apitool?action=aquery_shopcartdiscount";
    /**
     * 确认到货
     */
    public static final String confirmArrival = URL_API_HOST + "/DiamondBusiness/Diamond/ConfirmArrival/";

    /**
     * 将暂时无法结算的钻石移出购物车
     */
    public static final String deleteInvalidGoods = URL_API_HOST + "/DiamondBusiness/Diamond/DeleteInvalidGoods/";

    /**
     * 获取购物车中商品的统计信息
     */
    public static final String getCartInfoCount = URL_API_HOST + "/DiamondBusiness/Diamond/GetCartInfoCount/";

    /**
     * 取消订单
     */
    public static final String cancelOrder = URL_API_HOST + "/DiamondBusiness/Diamond/CancelOrder/";

}
