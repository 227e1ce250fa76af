/*
 * Endpoint table for a second host, built the same way as HttpUrlJP: the HTTPS scheme plus a host
 * plus a path, all compile-time constants. Every endpoint here is path-style ending in "/" except
 * collectionlist, whose trailing "user_id=" expects the id appended. Many field names match
 * HttpUrlJP, but the ring-order endpoints (ringlist, getMosaicInfo, addRingCart) plus
 * getUnitConfig and styleNoInfo exist only here. A reference to a field that exists only in the
 * other class fails to compile rather than reaching the wrong host.
 */
package com.oblario.ringapp.base.api;

/**
 * Like HttpUrlJP, holds nothing but static final String fields.
 */
public class HttpUrlZB {

    /**
     * Private like HOST, so other classes see only the composed URL_API_HOST.
     */
    private static final String HTTP =  "https://";
    /**
     * Differs from HttpUrlJP's host, so a path shared by both, such as the one in getAddress,
     * resolves to this host when read from this class.
     */
    private static final String HOST = "stone.store-b.example";
    /**
     * A constant expression, so it and every URL below are inlined into callers at compile time.
     */
    public static final String URL_API_HOST = HTTP+HOST;


    /**
     * 启动页图片
     */
    public static final String getAppImages = URL_API_HOST + "/SystemManager/SysConfig/GetAppImages/";
    /**
     * 登录
     */
    public static final String login = URL_API_HOST + "/Members/Login/";
    /**
     * 注册
     */
    public static final String resgister = URL_API_HOST + "/Members/Register/";
    /**
     * Same path as in HttpUrlJP; only the host differs.
     */
    public static final String backfall = URL_API_HOST + "/users/backfall/";
    /**
     * Also identical to HttpUrlJP's path apart from the host.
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
     * 获取单位配置
     */
    public static final String getUnitConfig = URL_API_HOST + "/SystemManager/SysConfig/GetUnitConfig/";
    /**
     * 获取钻石信息
     */
    public static final String while_diamond = URL_API_HOST + "/DiamondBusiness/Diamond/Index/";
    /**
     * 获取订单列表
     */
    public static final String getOrderlist = URL_API_HOST + "/DiamondBusiness/Diamond/GetMemberOrderInfo/";

    /**
     * 验证款号的信息
     */
    public static final String styleNoInfo = URL_API_HOST + "/DiamondBusiness/Diamond/GetStyleNoInfo/";



    /**
     * 获取订单头部总价信息
     */
    public static final String getOrderSum = URL_API_HOST + "/DiamondBusiness/Diamond/GetMemberOrderSum/";

    /**
     * 获取购物车内所有商品
     */
    public static final String getCart = URL_API_HOST + "/DiamondBusiness/Diamond/GetCartInfo/";
    /**
     * 加入购物车
     */
    public static final String addDiamondCart = URL_API_HOST + "/DiamondBusiness/Diamond/CreateDiamondCart/";
    /**
     * 创建意向订单
     */
    public static final String createOrder = URL_API_HOST + "/DiamondBusiness/Diamond/CreateIntentionOrder/";

    /**
     * 删除购物车的商品
     */
    public static final String deleteCart = URL_API_HOST + "/DiamondBusiness/Diamond/DeleteCart/";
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
     * 更新修改密码
     */
    public static final String updatePwd = URL_API_HOST + "/SystemManager/Member/UpdatePassword/";
    /**
     * 获取在线价格表
     */
    public static final String onlinePrice = URL_API_HOST + "/DiamondBusiness/OnLinePrice/GetOnlinePriceTable/";
    /**
     * 收藏商品
     */
    public static final String collectionlist = URL_API_HOST + "/users/collectionlist?user_id=";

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

    /**
     * ringlist  获取搜索结果
     */
    public static final String ringlist = URL_API_HOST + "/RingBusiness/RingOpenOrder/GetListByVQ/";


    /**
     * 获取镶嵌工费
     */
    public static final String getMosaicInfo = URL_API_HOST + "/RingBusiness/RingOpenOrder/GetMosaicInfo/";


    /**
     * 添加购物车
     */
    public static final String addRingCart = URL_API_HOST + "/RingBusiness/RingOpenOrder/CreateRingCart/";

}
