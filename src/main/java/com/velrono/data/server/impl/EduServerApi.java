/*
 * Declares the client-side contract for the education server's HTTP endpoints, as
 * Retrofit-annotated methods with no bodies; Retrofit builds the implementation at runtime and
 * turns each call into one request. GET methods send their arguments as URL query parameters,
 * @FormUrlEncoded POST methods send theirs as form fields in the body, and the image-upload
 * methods send a caller-built MultipartBody as the whole body. Methods returning Observable need
 * an RxJava call adapter on the Retrofit instance, while retrofit2.Call methods are run by the
 * caller with execute() or enqueue(). Many paths are declared more than once, with different
 * parameter sets or result types; the ResponseBody variants leave parsing of the response to the
 * caller.
 */
package com.velrono.data.server.impl;

import com.velrono.data.ServerConfig;
import com.velrono.data.server.address.SystemAreaRes;
import com.velrono.data.server.benefit.BenefitEnterInfoRes;
import com.velrono.data.server.coupon.CouponDetailRes;
import com.velrono.data.server.coupon.CouponListRes;
import com.velrono.data.server.cspro.response.CSProCategoryRes;
import com.velrono.data.server.cspro.response.CSProRecentLessonRes;
import com.velrono.data.server.entity.CourseGroupBean;
import com.velrono.data.server.entity.GoodsGroupDetailBean;
import com.velrono.data.server.goodsdetail.entity.GoodsGroupRank;
import com.velrono.data.server.goodsdetail.response.CombineLessonDetailRes;
import com.velrono.data.server.goodsdetail.response.GoodsDetailDistributionRollRes;
import com.velrono.data.server.goodsdetail.response.GoodsDetailFreeLessonVideoRes;
import com.velrono.data.server.goodsdetail.response.GoodsPintuanGroupRes;
import com.velrono.data.server.invite.reponse.BoughtRes;
import com.velrono.data.server.invite.reponse.InviteInfoRes;
import com.velrono.data.server.invite.reponse.InvitedRes;
import com.velrono.data.server.invite.reponse.UserIntroduceRankRes;
import com.velrono.data.server.invite.reponse.UserIntroduceRes;
import com.velrono.data.server.liveinfo.response.CategoryLiveListItemRes;
import com.velrono.data.server.liveinfo.response.GoodsLiveSubscribeResV1;
import com.velrono.data.server.liveinfo.response.LiveCategoryListRes;
import com.velrono.data.server.liveinfo.response.LiveLessonAuthRes;
import com.velrono.data.server.liveinfo.response.MySubscribeListRes;
import com.velrono.data.server.mall.response.AppCustomTabRes;
import com.velrono.data.server.mall.response.CategoryAndIconListRes;
import com.velrono.data.server.mall.response.CommonDataRes;
import com.velrono.data.server.mall.response.FloatWindowRes;
import com.velrono.data.server.mall.response.GoodsGroupIdListRes;
import com.velrono.data.server.mall.response.IconDetailRes;
import com.velrono.data.server.mall.response.IconListRes;
import com.velrono.data.server.mall.response.RecommendDetailRes;
import com.velrono.data.server.mall.response.RecommendListRes;
import com.velrono.data.server.mall.response.RecommendTabListRes;
import com.velrono.data.server.mall.response.SearchBannerRes;
import com.velrono.data.server.mall.response.StrategyRes;
import com.velrono.data.server.mall.response.StrategyTypeRes;
import com.velrono.data.server.material.response.MaterialCategoryListRes;
import com.velrono.data.server.material.response.MaterialGroupBeanListRes;
import com.velrono.data.server.material.response.MaterialGroupListRes;
import com.velrono.data.server.newgift.response.GiftCouponRes;
import com.velrono.data.server.newgift.response.GiftEntranceInfoRes;
import com.velrono.data.server.newgift.response.GiftPosterInfoRes;
import com.velrono.data.server.newgift.response.GiftWhetherCanLingquRes;
import com.velrono.data.server.refund.RefundRestudySubmitRes;
import com.velrono.data.server.response.AllCategoryRes;
import com.velrono.data.server.response.AppCategoryRes;
import com.velrono.data.server.response.BooleanRes;
import com.velrono.data.server.response.CanCommentRes;
import com.velrono.data.server.response.CountDownRes;
import com.velrono.data.server.response.FavoritesResultRes;
import com.velrono.data.server.response.GoodsDictRes;
import com.velrono.data.server.response.GoodsEvaluateListRes;
import com.velrono.data.server.response.GoodsGroupRes;
import com.velrono.data.server.response.HomeLiveListRes;
import com.velrono.data.server.response.LongRes;
import com.velrono.data.server.response.NewBannerListRes;
import com.velrono.data.server.response.NewBannerRes;
import com.velrono.data.server.response.SignServicesEntranceInfoRes;
import com.velrono.data.server.response.StudyCenterBannerRes;
import com.velrono.data.server.response.StudyReportBeanRes;
import com.velrono.data.server.response.SubmitEvaluateRes;
import com.velrono.data.server.response.UploadImageRes;
import com.velrono.data.server.response.UserCategoryRes;
import com.velrono.data.server.response.UserExamAreaListRes;
import com.velrono.data.server.response.UserExamAreaRes;
import com.velrono.data.server.sc.reponse.ExamServiceCenterRes;
import com.velrono.data.server.sc.reponse.ExamServiceRes;
import com.velrono.data.server.sc.reponse.ExamServiceUserLastRestudyRes;
import com.velrono.data.server.sc.reponse.ExamServiceUserRefundRes;
import com.velrono.data.server.sc.reponse.OutDayGoodsRes;
import com.velrono.data.server.sc.reponse.QuestionSetCategoryListRes;
import com.velrono.data.server.sc.reponse.QuestionSetSecondCategoryListRes;
import com.velrono.data.server.sc.reponse.SCHomeLiveCourseRes;
import com.velrono.data.server.sc.reponse.SCLiveCalendarRes;
import com.velrono.data.server.sc.reponse.SCNewCourseCountRes;
import com.velrono.data.server.sc.reponse.SCUserCourseListRes;
import com.velrono.data.server.sc.reponse.SCUserDealInstructRes;
import com.velrono.data.server.sc.reponse.SCWelcomeTipsRes;
import com.velrono.data.server.sc.reponse.UserBuyGoodsSecondCategoryRes;
import com.velrono.data.server.teacher.TeacherListRes;
import com.velrono.data.server.user.CallAuthStateRes;
import com.velrono.data.server.wechatsale.response.BindWechatSaleRes;
import com.velrono.data.server.wechatsale.response.CrmSaleCodeRes;
import com.velrono.data.server.wechatsale.response.WechatSaleEntranceRes;
import com.velrono.data.server.wechatsale.response.WechatSaleRes;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.qt.home.HomeActivityRes;
import com.lorlanex.android.qt.search.bean.HotSearchKeywordRes;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 学习服务API
 */
public interface EduServerApi {

    /**
     * Interface fields are implicitly public static final, so this is a constant read from
     * ServerConfig when the interface is initialised. No Retrofit annotation reads it, and it only
     * takes effect where client-building code passes it in as the base URL. Under Retrofit's URL
     * resolution, a path that starts with "/" replaces any path segment this URL carries and
     * resolves against its host root. The few paths without a leading slash, such as
     * "content/ad/getMultipleAd", are instead resolved relative to the last "/" in this URL.
     */
    String baseUrl = ServerConfig.EDU_SERVER_URL;

    /**
     * 获取首页热门搜索关键词列表
     *
     * @return HotSearchKeywordRes
     */
    @GET("/search/getHotSearchKeywordV2")
    Observable<HotSearchKeywordRes> getHotSearchKeywords();

    /**
     * 获取底部导航
     *
     * @return AppCustomTabRes
     */
    @GET("/app/home/v1/getAppCustomTab")
    Observable<AppCustomTabRes> getAppCustomTab();

    /**
     * 获取学习中心广告
     *
     * @param adType 广告投放位置
     * @param type   广告类型
     * @param id     直播ID
     * @return StudyCenterBannerRes
     */
    @GET("/content/ad/getAd")
    Observable<StudyCenterBannerRes> getAd(@Query("adType") int adType,
                                           @Query("type") int type,
                                           @Query("id") long id);

    /**
     * 获取按照考试分组的视图
     *
     * @param zaltenex_token 用户登陆token
     * @return SCUserCourseListRes
     */
    @GET("/uc/study/getList")
    Observable<SCUserCourseListRes> getStudyCourseList(@Query("zaltenex_token") String zaltenex_token,
                                                       @Query("secondCategory") Integer secondCategory,
                                                       @Query("goodsType") int goodsType,
                                                       @Query("validType") int validType,
                                                       @Query("showType") int showType,
                                                       @Query("refresh") int refresh,
                                                       @Query("from") int from,
                                                       @Query("rows") int rows);

    /**
     * 获取分类及图标列表
     *
     * @return CategoryAndIconListRes
     */
    @GET("/icon/getCategoryAndIconListV2")
    Observable<CategoryAndIconListRes> getCategoryAndIconList(@Query("secondCategory") int secondCategory,
                                                              @Query("limit") Integer limit);

    /**
     * 获取banner
     *
     * @param terminal       设备终端
     * @param status         有效性
     * @param secondCategory 二级分类ID
     * @param strategyId     策略ID
     * @param strategyTop    此策略置顶
     * @return NewBannerRes
     */
    @GET("/app/home/v1/getBannerList")
    Observable<NewBannerRes> getBannerList(@Query("terminal") String terminal,
                                           @Query("status") int status,
                                           @Query("secondCategory") int secondCategory,
                                           @Query("strategyId") Integer strategyId,
                                           @Query("strategyTop") Integer strategyTop);

    /**
     * 获取直播课程列表
     *
     * @param passport       用户passport
     * @param secondCategory 二级分类ID
     */
    @GET("/app/home/v1/getLiveCourseList")
    Observable<HomeLiveListRes> getLiveCourseList(@Query("passport") String passport,
                                                  @Query("secondCategory") int secondCategory,
                                                  @Query("from") int from,
                                                  @Query("rows") int rows,
                                                  @Query("strategyId") Integer strategyId,
                                                  @Query("strategyTop") Integer strategyTop);

    /**
     * 获取商品组id列表
     */
    @GET("/app/home/v2/getChosenGoodsGroupList")
    Observable<GoodsGroupIdListRes> getChosenGoodsGroupList(@Query("passport") String passport,
                                                            @Query("secondCategory") int secondCategory,
                                                            @Query("type") int type,
                                                            @Query("strategyId") Integer strategyId,
                                                            @Query("strategyTop") Integer strategyTop);
    /**
     * 获取商品组id列表, 分页逻辑
     */
    @GET("/app/home/v2/getChosenGoodsGroupList")
    Observable<GoodsGroupIdListRes> getChosenGoodsGroupListPaged(@Query("passport") String passport,
                                                                 @Query("secondCategory") int secondCategory,
                                                                 @Query("type") int type,
                                                                 @Query("strategyId") Integer strategyId,
                                                                 @Query("strategyTop") Integer strategyTop,
                                                                 @Query("pageNo") int pageNo,
                                                                 @Query("pageSize") int pageSize);

    /**
     * 上报策略点击
     */
    @FormUrlEncoded
    @POST("/app/home/v1/uploadStrategyClick")
    Observable<BooleanRes> uploadStrategyClick(@Field("strategyId") int strategyId,
                                               @Field("strategyType") int strategyType);

    /**
     * 按类型获取策略
     */
    @GET("/app/home/v1/getStrategyByType")
    Observable<StrategyTypeRes> getStrategyByType(@Query("type") int type);

    /**
     * 获取商品组详情信息
     */
    @GET("/app/home/v1/getGoodsGroupByIds")
    retrofit2.Call<ResponseBody> getGoodsGroupByIdsRaw(@Query("goodsGroupIds") String goodsGroupIds, @Query("passport") String passport);

    /**
     * 获取商品组详情信息
     */
    @GET("/app/home/v1/getGoodsGroupByIds")
    retrofit2.Call<GoodsGroupRes> getGoodsGroupByIds(@Query("goodsGroupIds") String goodsGroupIds);


    /**
     * 商品组排名
     */
    @GET("/course/getGoodsGroupRankByIdList")
    Observable<CommonDataRes<List<GoodsGroupRank>>> getGoodsGroupRankByIdList(@Query("idList") String goodsGroupIds);



    /**
     * 商品组详情信息
     */
    @GET("/course/getCommonCourseByIds")
    retrofit2.Call<ResponseBody> getCommonCourseByIdsRaw(@Query("ids") String idList, @Query("passport") String passport);


    /**
     * 商品组详情信息
     */
    @GET("/course/getCommonCourseByIds")
    Observable<GoodsGroupRes> getCommonCourseByIds(@Query("ids") String idList, @Query("passport") String passport);

    /**
     * 商品组详情信息
     */
    @GET("/course/getCommonCourseByIds")
    retrofit2.Call<GoodsGroupRes> getCommonCourseByIdsWithPreview(@Query("ids") String idList,
                                                                  @Query("passport") String passport,
                                                                  @Query("checkPreview") int checkPreview);

    /**
     * 获取优惠券可用的商品组列表
     */
    @GET("/sales/getGoodsGroupListByCouponId")
    retrofit2.Call<GoodsGroupRes> getCouponGoodsGroupListCall(@Query("zaltenex_token") String token,
                                                              @Query("couponId") long couponId,
                                                              @Query("from") int from,
                                                              @Query("rows") int rows);

    /**
     * 获取优惠券可用的商品组列表
     */
    @GET("/sales/getGoodsGroupListByCouponId")
    Observable<GoodsGroupRes> getCouponGoodsGroupList(@Query("zaltenex_token") String token,
                                                      @Query("couponId") long couponId,
                                                      @Query("from") int from,
                                                      @Query("rows") int rows);

    /**
     * 获取学习中心考试服务
     */
    @GET("/uc/study/getServiceVoList")
    Observable<ExamServiceRes> getServiceVoList(@Query("zaltenex_token") String zaltenex_token,
                                                @Query("goodsId") long goodsId,
                                                @Query("orderId") long orderId,
                                                @Query("buyType") int buyType,
                                                @Query("secondCategoryId") Integer secondCategoryId);

    /**
     * 获取商品的服务列表
     */
    @GET("/uc/study/getGoodsServicesList")
    Observable<ExamServiceRes> getGoodsServicesList(@Query("zaltenex_token") String zaltenex_token,
                                                    @Query("goodsId") long goodsId,
                                                    @Query("orderId") long orderId,
                                                    @Query("buyType") int buyType);


    /**
     * 根据服务类型获取推荐商品组
     */
    @GET("/uc/study/getRecommendListByServiceType")
    Observable<GoodsGroupRes> getRecommendListByServiceType(@Query("zaltenex_token") String zaltenex_token,
                                                            @Query("type") long serviceType,
                                                            @Query("secondCategory") int secondCategory);


    /**
     * 获取用户服务已过期商品
     */
    @GET("/uc/study/getExpiringOverGoods")
    Observable<OutDayGoodsRes> getExpiringOverGoods(@Query("zaltenex_token") String zaltenex_token);

    /**
     * 获取用户最近一次免费重学申请
     */
    @GET("/uc/study/getLastUserFreeRestudyApply")
    Observable<ExamServiceUserLastRestudyRes> getLastUserFreeRestudyApply(@Query("zaltenex_token") String zaltenex_token,
                                                                          @Query("goodsId") long goodsId,
                                                                          @Query("orderId") long orderId);

    /**
     * 获取用户最近一次退款申请
     */
    @GET("/uc/study/getLastUserRefundApply")
    Observable<ExamServiceUserRefundRes> getLastUserRefundApply(@Query("zaltenex_token") String zaltenex_token,
                                                                @Query("goodsId") long goodsId,
                                                                @Query("orderId") long orderId);

    /**
     * 提交退款申请
     */
    @FormUrlEncoded
    @POST("/uc/study/submitReFundApply")
    Observable<RefundRestudySubmitRes> submitRefundApply(@Field("zaltenex_token") String zaltenex_token,
                                                         @Field("goodsId") int goodsId,
                                                         @Field("buyOrderId") long buyOrderId,
                                                         @Field("buyType") int buyType,
                                                         @Field("applyUserName") String applyUserName,
                                                         @Field("phone") String phone,
                                                         @Field("bankAccount") String bankAccount,
                                                         @Field("bankAccountUser") String bankAccountUser,
                                                         @Field("bankName") String bankName,
                                                         @Field("bankAreaProvince") String bankAreaProvince,
                                                         @Field("bankAreaCity") String bankAreaCity,
                                                         @Field("refundRemark") String refundRemark,
                                                         @Field("idCardUrl") String idCardUrl,
                                                         @Field("examCardUrl") String examCardUrl,
                                                         @Field("reportCardUrl") String reportCardUrl,
                                                         @Field("actionType") int actionType,
                                                         @Field("serviceId") Long serviceId);

    /**
     * 获取首页图标列表
     *
     * @param secondCategory 二级分类ID
     * @param strategyId     策略ID
     * @param strategyTop    此策略置顶
     * @return CategoryAndIconListRes
     */
    @GET("/app/home/v1/getAppIconList")
    Observable<CategoryAndIconListRes> getAppIconList(@Query("secondCategory") int secondCategory,
                                                      @Query("strategyId") Integer strategyId,
                                                      @Query("strategyTop") Integer strategyTop);

    /**
     * 根据图标id获取图标详情
     */
    @GET("/goodsController/getIconById")
    Observable<IconDetailRes> getIconById(@Query("id") long id);


    /**
     * 获取首页试听商品组列表
     */
    @GET("/app/home/v3/getTrialGoodsGroupList")
    Observable<GoodsGroupRes> getTrialGoodsGroupListV3(@Query("passport") String passport,
                                                       @Query("secondCategory") int secondCategory,
                                                       @Query("pageNo") int pageNo,
                                                       @Query("pageSize") int pageSize,
                                                       @Query("strategyId") Integer strategyId,
                                                       @Query("strategyTop") Integer strategyTop);


    /**
     * 获取首页试听商品组列表
     */
    @GET("/app/home/getTrialGoodsGroupList")
    Observable<GoodsGroupRes> getHomeTrialGoodsGroupList(@Query("passport") String passport,
                                                         @Query("isLogin") int isLogin,
                                                         @Query("from") int from,
                                                         @Query("secondCategory") int secondCategory);

    /**
     * 获取试听商品组列表
     */
    @GET("/app/home/v2/getTrialGoodsGroupList")
    Observable<GoodsGroupRes> getTrialGoodsGroupListV2(@Query("passport") String passport,
                                                       @Query("secondCategory") int secondCategory,
                                                       @Query("from") int from,
                                                       @Query("rows") int rows);

    /**
     * 获取多广告
     */
    @GET("content/ad/getMultipleAd")
    Observable<NewBannerRes> getMultipleAdByAdType(@Query("secondCategoryId") String secondCategoryId,
                                                   @Query("zaltenex_token") String zaltenex_token,
                                                   @Query("adTypeList") String adTypeList,
                                                   @Query("from") int from,
                                                   @Query("rows") int rows);

    /**
     * 按二级分类获取多广告
     */
    @GET("content/ad/getMultipleAd")
    Observable<NewBannerListRes> getMultipleAdBySecondCategory(@Query("secondCategoryId") String secondCategory,
                                                               @Query("zaltenex_token") String zaltenex_token,
                                                               @Query("terminal") int terminal,
                                                               @Query("from") int from,
                                                               @Query("rows") int rows);

    /**
     * 获取多广告
     */
    @GET("content/ad/getMultipleAd")
    Observable<NewBannerListRes> getMultipleAdByGroup(@Query("groupId") String id,
                                                      @Query("zaltenex_token") String zaltenex_token,
                                                      @Query("terminal") int terminal,
                                                      @Query("from") int from,
                                                      @Query("rows") int rows);

    /**
     * 获取二级分类下的体验课
     *
     * @param passport       用户passport
     * @param secondCategory 二级分类
     * @param page           第几页
     * @param pageSize       每一页的大小
     * @return GoodsGroupRes
     */
    @GET("/uc/study/experienceWithSecondCategory")
    Observable<GoodsGroupRes> getExperienceWithSecondCategory(@Query("passport") String passport,
                                                              @Query("secondCategory") int secondCategory,
                                                              @Query("from") int page,
                                                              @Query("rows") int pageSize);

    /**
     * 获取二级分类下的体验课
     *
     * @param passport       用户passport
     * @param secondCategory 二级分类
     * @param page           第几页
     * @param pageSize       每一页的大小
     * @return GoodsGroupRes
     */
    @GET("/uc/study/experienceWithSecondCategory")
    retrofit2.Call<GoodsGroupRes> getExperienceWithSecondCategoryCall(@Query("passport") String passport,
                                                                      @Query("secondCategory") int secondCategory,
                                                                      @Query("from") int page,
                                                                      @Query("rows") int pageSize);


    /**
     * 获取搜索Banner列表
     */
    @GET("/bannar/getSearchBannarList")
    Observable<SearchBannerRes> getSearchBannerList(@Query("secondCategoryId") int secondCategoryId);

    /**
     * 记录用户更新头像
     */
    @GET("/content/recordUserUpdateFaceUrl")
    Observable<BaseRes> recordUserUpdateFaceUrl(@Query("zaltenex_token") String zaltenex_token);

    /**
     * 获取浮窗提示语
     *
     * @param status           状态
     * @param terminal         终端
     */
    @GET("/goodsController/getFloatWindow")
    Observable<FloatWindowRes> getFloatWindow(@Query("secondCategoryId") int secondCategoryId,
                                              @Query("status") int status,
                                              @Query("terminal") int terminal);

    /**
     * 根据商品id获取推荐商品组
     */
    @GET("/uc/study/getRecommendListByGoodsId")
    Observable<GoodsGroupRes> getRecommendListByGoodsId(@Query("zaltenex_token") String zaltenex_token,
                                                        @Query("goodsId") long goodsId);

    /**
     * Hits the same endpoint as getRecommendListByGoodsId but returns a Call instead of an
     * Observable, so no RxJava scheduling is involved. execute() blocks the calling thread until
     * the response arrives, while enqueue() delivers it on a callback. A Call object can be
     * executed only once; retrying needs clone().
     */
    @GET("/uc/study/getRecommendListByGoodsId")
    retrofit2.Call<GoodsGroupRes> getRecommendListByGoodsIdCall(@Query("zaltenex_token") String zaltenex_token,
                                                                @Query("goodsId") long goodsId);

    /**
     * 根据二级分类获取推荐商品组
     */
    @GET("/uc/study/getRecommendListBySecondCategory")
    Observable<GoodsGroupRes> getRecommendListBySecondCategory(@Query("passport") String passport,
                                                               @Query("secondCategory") int secondCategoryId,
                                                               @Query("type") int type);

    /**
     * 获取商品组推荐列表
     */
    @GET("/course/getGoodsGroupRecommendList")
    Observable<CommonDataRes<List<GoodsGroupDetailBean>>> getGoodsGroupRecommendList(@Query("goodsGroupId") int goodsGroupId);

    /**
     * 获取资料分类列表
     */
    @GET("/uc/study/file/getCategoryList")
    Observable<MaterialCategoryListRes> getFileCategoryList(@Query("zaltenex_token") String zaltenex_token,
                                                            @Query("goodsId") Integer goodsId);

    /**
     * 获取课程icon
     *
     * @param limitNum 显示多少个icon
     */
    @GET("/icon/iconList")
    Observable<IconListRes> getIconList(@Query("limitNum") int limitNum,
                                        @Query("terminal") int terminal);

    /**
     * 获取直播tab列表
     */
    @GET("/app/home/v1/getLiveTabList")
    Observable<RecommendListRes> getLiveTabList(@Query("passport") String passport,
                                                @Query("pageNo") int pageNo,
                                                @Query("pageSize") int pageSize,
                                                @Query("strategyId") Integer strategyId,
                                                @Query("strategyTop") Integer strategyTop);

    /**
     * 获取推荐tab列表
     */
    @GET("/app/home/v1/getRecommendTabList")
    Observable<RecommendTabListRes> getRecommendTabList(@Query("strategyId") int strategyId,
                                                        @Query("strategyTop") int strategyTop,
                                                        @Query("pageNo") int pageNo,
                                                        @Query("pageSize") int pageSize);

    /**
     * 获取策略信息
     */
    @GET("/app/home/v2/getStrategyList")
    Observable<StrategyRes> getStrategyListV2(@Query("passport") String passport, @Query("secondCategory") int secondCategory);

    /**
     * 获取策略信息
     */
    @GET("/app/home/v2/getStrategyList")
    Observable<StrategyRes> getStrategyList(@Query("passport") String passport, @Query("secondCategory") int secondCategory);

    /**
     * 获取考试的商品组列表（体验课）
     */
    @GET("/mobile/v2/goods/getGoodsGroupList")
    Observable<GoodsGroupRes> getGoodsGroupList(@Query("zaltenex_token") String token,
                                                @Query("second_category") int categoryId,
                                                @Query("from") int from,
                                                @Query("rows") int rows);

    /**
     * 获取策略信息
     */
    @GET("/app/home/v1/getStrategyList")
    Observable<StrategyRes> getAppStrategyList(@Query("passport") String passport, @Query("secondCategory") int secondCategory);

    /**
     * 获取策略信息
     */
    @GET("/app/home/v2/getStrategyList")
    retrofit2.Call<StrategyRes> getStrategyListCall(@Query("passport") String passport, @Query("secondCategory") int secondCategory);

    /**
     * 获取更多推荐列表
     */
    @GET("/app/home/v1/getMoreRecommendList")
    Observable<RecommendListRes> getMoreRecommendList(@Query("passport") String passport,
                                                      @Query("secondCategory") int secondCategory,
                                                      @Query("strategyId") Integer strategyId,
                                                      @Query("strategyTop") Integer strategyTop);

    /**
     * 获取更多推荐列表详情
     */
    @GET("/app/home/v1/getMoreRecommendDetail")
    retrofit2.Call<ResponseBody> getMoreRecommendDetailRaw(@Query("passport") String passport,
                                                           @Query("ids") String ids,
                                                           @Query("type") int type);

    /**
     * 获取更多推荐列表详情
     */
    @GET("/app/home/v1/getMoreRecommendDetail")
    retrofit2.Call<RecommendDetailRes> getMoreRecommendDetail(@Query("passport") String passport,
                                                              @Query("ids") String ids,
                                                              @Query("type") int type);



    /**
     * 获取奖学金海报信息
     */
    @GET("/op/gift/getPosterInfo")
    Observable<GiftPosterInfoRes> getGiftPosterInfo(@Query("zaltenex_token") String zaltenex_token,
                                                    @Query("gid") long gid,
                                                    @Query("id") long id);

    /**
     * 是否可以领取奖学金
     */
    @GET("/op/gift/canDraw")
    Observable<BaseRes> canDrawGift(@Query("zaltenex_token") String zaltenex_token);

    /**
     * 是否可以领取奖学金
     */
    @GET("/op/gift/canDraw")
    Observable<GiftWhetherCanLingquRes> checkGiftCanDraw(@Query("zaltenex_token") String zaltenex_token);

    /**
     * 领取奖学金
     */
    @GET("/op/gift/draw")
    Observable<BaseRes> drawGift(@Query("zaltenex_token") String zaltenex_token,
                                 @Query("secondCategory") int secondCategory);

    /**
     * 奖学金入口
     */
    @GET("/op/gift/getEntranceInfo")
    Observable<GiftEntranceInfoRes> getGiftEntranceInfo();

    /** 奖学金入口 of the signed-in user. */
    @GET("/op/gift/getEntranceInfo")
    Observable<GiftEntranceInfoRes> getGiftEntranceInfo(@Query("zaltenex_token") String zaltenex_token);

    /** The new-user gift on offer. */
    @GET("/op/gift/getNewGift")
    Observable<GiftEntranceInfoRes> getNewGift();

    /**
     * 根据学员id获取老师id
     */
    @GET("/assistSys/teacher/getTeacherIdByStudyId")
    retrofit2.Call<LongRes> getTeacherIdByStudyId(@Query("passport") String passport, @Query("studentId") long studentId);

    /**
     * 获取赠课优惠券
     */
    @GET("/app/home/v1/getCouponList")
    Observable<GiftCouponRes> getGiftCouponList(@Query("passport") String passport);


    /**
     * 获取贴片广告
     */
    @GET("/bannar/getPatchAd")
    Observable<NewBannerListRes> getPatchAd(@Query("passport") String passport,
                                            @Query("goodsGroupId") Integer goodsGroupId,
                                            @Query("secondCategoryId") Integer secondCategoryId,
                                            @Query("adTypeList") String adTypeList,
                                            @Query("from") int pageNo,
                                            @Query("rows") int pageSize);

    /**
     * 拼团分享要加载商品列表
     *
     * @param courseId 商品组id
     */
    @GET("/buy/pintuan/queryBuyOrderGroupVO")
    retrofit2.Call<GoodsPintuanGroupRes> queryBuyOrderGroup(@Query("courseId") int courseId,
                                                            @Query("from") int from,
                                                            @Query("rows") int rows);


    /**
     * 获取直播企微码
     */
    @GET("/crm/getLiveWechatQr")
    Observable<CrmSaleCodeRes> getLiveWechatQr(@Query("passport") String passport,
                                               @Query("resource") int resource,
                                               @Query("resourceIds") String resourceIds,
                                               @Query("ruleType") int ruleType,
                                               @Query("terminalType") int terminalType,
                                               @Query("terminalPage") String terminalPage,
                                               @Query("liveScene") String liveScene);

    /**
     * 获取直播企微码
     */
    @GET("/crm/getLiveWechatQr")
    retrofit2.Call<CrmSaleCodeRes> getLiveWechatQrCall(@Query("passport") String passport,
                                                       @Query("resource") int resource,
                                                       @Query("resourceIds") String resourceIds,
                                                       @Query("ruleType") int ruleType,
                                                       @Query("terminalType") int terminalType,
                                                       @Query("terminalPage") String terminalPage,
                                                       @Query("liveScene") String liveScene);

    /**
     * 获取企微码
     */
    @GET("/crm/getWechatQr")
    Observable<CrmSaleCodeRes> getWechatQrWithBuyOrder(@Query("passport") String passport,
                                                       @Query("resource") int resource,
                                                       @Query("resourceIds") String resourceIds,
                                                       @Query("ruleType") int ruleType,
                                                       @Query("terminalType") int terminalType,
                                                       @Query("terminalPage") String terminalPage,
                                                       @Query("secondCategory") int secondCategory,
                                                       @Query("buyOrderId") Long buyOrderId);

    /**
     * 获取企微码
     */
    @GET("/crm/getWechatQr")
    retrofit2.Call<CrmSaleCodeRes> getWechatQrWithMarketing(@Query("passport") String passport,
                                                            @Query("resource") int resource,
                                                            @Query("resourceIds") String resourceIds,
                                                            @Query("ruleType") int ruleType,
                                                            @Query("terminalType") int terminalType,
                                                            @Query("terminalPage") String terminalPage,
                                                            @Query("secondCategory") int secondCategory,
                                                            @Query("marketingWechatId") Long marketingWechatId,
                                                            @Query("buyOrderId") Long buyOrderId);

    /**
     * 获取企微码
     */
    @GET("/crm/getWechatQr")
    retrofit2.Call<CrmSaleCodeRes> getWechatQrCall(@Query("passport") String passport,
                                                   @Query("resource") int resource,
                                                   @Query("resourceIds") String resourceIds,
                                                   @Query("ruleType") int ruleType,
                                                   @Query("terminalType") int terminalType,
                                                   @Query("terminalPage") String terminalPage,
                                                   @Query("secondCategory") int secondCategory,
                                                   @Query("liveScene") String liveScene);

    /**
     * 是否展示企微入口
     */
    @GET("/crm/showQrEntrance")
    Observable<WechatSaleEntranceRes> showQrEntrance(@Query("passport") String passport,
                                                     @Query("resource") int resource,
                                                     @Query("resourceIds") String resourceIds,
                                                     @Query("ruleType") int ruleType,
                                                     @Query("terminalType") int terminalType,
                                                     @Query("terminalPage") String terminalPage,
                                                     @Query("secondCategory") int secondCategory,
                                                     @Query("buyOrderId") Long buyOrderId);

    /**
     * 是否展示企微入口
     */
    @GET("/crm/showQrEntrance")
    retrofit2.Call<WechatSaleEntranceRes> showQrEntranceCall(@Query("passport") String passport,
                                                             @Query("resource") int resource,
                                                             @Query("resourceIds") String resourceIds,
                                                             @Query("ruleType") int ruleType,
                                                             @Query("terminalType") int terminalType,
                                                             @Query("terminalPage") String terminalPage,
                                                             @Query("secondCategory") int secondCategory);

    /**
     * 获取营塑码
     */
    @GET("/op/assist/getCourseAssist")
    Observable<WechatSaleRes> getCourseAssist(@Query("zaltenex_token") String zaltenex_token,
                                              @Query("secondCategory") int secondCategoryId);

    /**
     * 获取营塑码
     */
    @GET("/op/assist/getTeacherAndBind")
    retrofit2.Call<WechatSaleRes> getTeacherAndBind(@Query("zaltenex_token") String zaltenex_token,
                                                    @Query("orderId") long orderId);

    /**
     * 获取营塑码
     */
    @GET("/op/assist/getCourseTeacher")
    Observable<WechatSaleRes> getCourseTeacher(@Query("groupId") long groupId);

    /**
     * 获取营塑码
     */
    @GET("/op/assist/getCourseTeacher")
    retrofit2.Call<WechatSaleRes> getCourseTeacherCall(@Query("groupId") long groupId);

    /**
     * 获取直播营塑码
     */
    @GET("/op/assist/getLiveAssist")
    Observable<WechatSaleRes> getLiveAssist(@Query("zaltenex_token") String zaltenex_token,
                                            @Query("liveId") long liveId);

    /**
     * 根据id获取营塑码
     */
    @GET("/op/assist/getTeacherById")
    retrofit2.Call<WechatSaleRes> getTeacherAssistById(@Query("id") long id);

    /**
     * 根据id获取老师信息
     */
    @GET("/teacher/getTeacherById")
    retrofit2.Call<ResponseBody> getTeacherByIdRaw(@Query("id") long id);

    /**
     * 获取名师列表
     */
    @GET("/teacher/getFamousTeacherList")
    Observable<TeacherListRes> getFamousTeacherList(@Query("secondCategory") Integer secondCategory);

    /**
     * 获取分享推广相关信息
     */
    @GET("/saleMan/activity")
    Observable<InviteInfoRes> getSaleManActivity(@Query("type") int type);

    /**
     * 获取用户邀请码
     */
    @GET("/uc/getUserIntroduce")
    Observable<UserIntroduceRes> getUserIntroduce(@Query("passport") String passport);

    /**
     * 获取新手福利入口信息
     */
    @GET("/op/newuserBenefit/find-enter-info")
    Observable<BenefitEnterInfoRes> findNewUserBenefitEnterInfo(@Query("passport") String passport);

    /**
     * 获取我邀请的用户列表
     *
     * @param page           第几页
     * @param pageSize       每一页的大小
     * @return InvitedRes
     */
    @GET("/uc/getMyIntroduce")
    Observable<InvitedRes> getMyIntroduceInvitedPage(@Query("zaltenex_token") String zaltenex_token,
                                                     @Query("from") int page,
                                                     @Query("rows") int pageSize);

    /**
     * 获取我邀请的用户
     *
     * @param passport 用户passport
     * @return InvitedRes
     */
    @GET("/uc/getMyIntroduce")
    Observable<InvitedRes> getMyIntroduceInvited(@Query("passport") String passport);

    /**
     * 获取我邀请的已购买用户列表
     *
     * @param page           第几页
     * @param pageSize       每一页的大小
     * @return BoughtRes
     */
    @GET("/uc/getMyIntroduce")
    Observable<BoughtRes> getMyIntroduceBought(@Query("zaltenex_token") String zaltenex_token,
                                               @Query("from") int page,
                                               @Query("rows") int pageSize);

    /**
     * 获取邀请排行
     *
     * @param passport 用户passport
     * @return UserIntroduceRankRes
     */
    @GET("/uc/getUserIntroduceRank")
    Observable<UserIntroduceRankRes> getUserIntroduceRank(@Query("passport") String passport);

    /**
     * 上传图片
     *
     * @param requestBody 用于上传图片的form请求体
     */
    @POST("/api/upload/form/images")
    Observable<UploadImageRes> uploadImages(@Body MultipartBody requestBody);

    /**
     * 上传图片
     *
     * @param requestBody 用于上传图片的form请求体
     */
    @POST("/api/upload/form/images")
    retrofit2.Call<UploadImageRes> uploadFormImages(@Body MultipartBody requestBody);

    /**
     * 标记已弹窗申请服务
     *
     * @param passport 用户passport
     * @return BooleanRes
     */
    @FormUrlEncoded
    @POST("/act/homePageGrant")
    Observable<BooleanRes> grantHomePage(@Field("passport") String passport);

    /**
     * 获取首页的活动（申请服务的弹窗）
     *
     * @param passport 用户passport
     * @return HomeActivityRes
     */
    @GET("/act/getUserHomePageAct")
    Observable<HomeActivityRes> getUserHomePageAct(@Query("passport") String passport);

    /**
     * 查询评论
     */
    @GET("/comment/v1/query")
    Observable<GoodsEvaluateListRes> queryComments(@Query("passport") String passport,
                                                   @Query("queryType") int queryType,
                                                   @Query("objId") Object objId,
                                                   @Query("objType") Object objType,
                                                   @Query("goodsGroupId") Object goodsGroupId,
                                                   @Query("from") int from,
                                                   @Query("rows") int rows,
                                                   @Query("platform") String platform,
                                                   @Query("secondCategory") Object secondCategory,
                                                   @Query("teacherId") Object teacherId);

    /**
     * 是否可以评论
     */
    @GET("/comment/v1/canComment")
    Observable<CanCommentRes> canComment(@Query("passport") String passport,
                                         @Query("goodsId") int goodsId,
                                         @Query("platform") String platform);

    /**
     * 提交评论
     *
     * @param evaluateRate  评价星级
     * @param evaluate      评价内容
     * @param teacherId     老师id， 可选
     * @param teacherName   老师名字，可选
     * @param teacherRate   老师点评星级
     * @param teacherIds    老师id：多个逗号分隔，可选
     * @param teacherNames  老师名字,多个逗号分隔，可选
     * @param teacherStars  老师点评星级：多个逗号分隔，可选
     */
    @FormUrlEncoded
    @POST("/comment/v1/submit")
    Observable<SubmitEvaluateRes> submitEvaluation(@Field("passport") String passport,
                                                   @Field("objId") int objId,
                                                   @Field("objType") int objType,
                                                   @Field("objName") String objName,
                                                   @Field("goodsGroupId") Object goodsGroupId,
                                                   @Field("star") int evaluateRate,
                                                   @Field("content") String evaluate,
                                                   @Field("teacherId") Object teacherId,
                                                   @Field("teacherName") Object teacherName,
                                                   @Field("teacherStar") Object teacherRate,
                                                   @Field("teacherIds") Object teacherIds,
                                                   @Field("teacherNames") Object teacherNames,
                                                   @Field("teacherStars") Object teacherStars,
                                                   @Field("platform") String platform);

    /**
     * 提交评论
     *
     * @param isPublish     是否发布
     * @param evaluateRate  评价星级
     * @param evaluate      评价内容
     * @param teacherId     老师id， 可选
     * @param teacherName   老师名字，可选
     * @param teacherRate   老师点评星级
     * @param teacherIds    老师id：多个逗号分隔，可选
     * @param teacherNames  老师名字,多个逗号分隔，可选
     * @param teacherStars  老师点评星级：多个逗号分隔，可选
     */
    @FormUrlEncoded
    @POST("/comment/v1/submit")
    Observable<SubmitEvaluateRes> submitComment(@Field("passport") String passport,
                                                @Field("objId") long objId,
                                                @Field("objType") int objType,
                                                @Field("objName") String objName,
                                                @Field("isPublish") int isPublish,
                                                @Field("productId") Long productId,
                                                @Field("goodsId") Long goodsId,
                                                @Field("goodsGroupId") Long goodsGroupId,
                                                @Field("star") int evaluateRate,
                                                @Field("content") String evaluate,
                                                @Field("teacherId") Long teacherId,
                                                @Field("teacherName") String teacherName,
                                                @Field("teacherStar") Integer teacherRate,
                                                @Field("teacherIds") String teacherIds,
                                                @Field("teacherNames") String teacherNames,
                                                @Field("teacherStars") String teacherStars);

    /**
     * 提交带标签的评论
     *
     * @param isPublish     是否发布
     * @param evaluateRate  评价星级
     * @param evaluate      评价内容
     */
    @FormUrlEncoded
    @POST("/comment/v1/submit")
    Observable<SubmitEvaluateRes> submitCommentWithTags(@Field("passport") String passport,
                                                        @Field("objId") long objId,
                                                        @Field("objType") int objType,
                                                        @Field("objName") String objName,
                                                        @Field("isPublish") int isPublish,
                                                        @Field("productId") Long productId,
                                                        @Field("goodsId") Long goodsId,
                                                        @Field("goodsGroupId") Long goodsGroupId,
                                                        @Field("star") int evaluateRate,
                                                        @Field("content") String evaluate,
                                                        @Field("contentTagList") String tags);


    /**
     * 获取随机推广大使列表
     */
    @GET("/shop/promote/v1/getRandomAmbassadorList")
    Observable<GoodsDetailDistributionRollRes> getRandomAmbassadorList(@Query("passport") String passport,
                                                                       @Query("goodsGroupId") int goodsGroupId,
                                                                       @Query("limit") int limit);


    /**
     * Same path as getCategoryAndIconList, plus a location parameter. limit and location are
     * boxed, so passing null leaves that parameter out of the URL entirely rather than sending an
     * empty value. For example, secondCategory 5, limit null and location 2 produce
     * "?secondCategory=5&location=2". The int secondCategory is always sent.
     */
    @GET("/icon/getCategoryAndIconListV2")
    Observable<CategoryAndIconListRes> getCategoryAndIconListV2(@Query("secondCategory") int secondCategory,
                                                                @Query("limit") Integer limit,
                                                                @Query("location") Integer location);

    /**
     * 优惠券兑换
     */
    @GET("/uc/coupon/codeExchangeCoupon")
    Observable<BaseRes> exchangeCouponByCode(@Query("zaltenex_token") String passport,
                                             @Query("couponCode") String vcode);

    /**
     * 拉取优惠卷
     */
    @GET("/sales/getCouponDetailListBySecondCategory")
    Observable<CouponListRes> getCouponDetailListBySecondCategory(@Query("passport") String passport,
                                                                  @Query("secondCategory") long secondCategory,
                                                                  @Query("pageNo") int pageNo,
                                                                  @Query("pageSize") int pageSize);

    /**
     * 获取优惠券详情
     */
    @GET("/sales/couponDetail")
    Observable<CouponDetailRes> getCouponDetail(@Query("zaltenex_token") String passport,
                                                @Query("couponId") long couponId);

    /**
     * 获取用户优惠券详情
     */
    @GET("/uc/coupon/detail")
    Observable<CouponDetailRes> getCouponInstDetail(@Query("zaltenex_token") String passport,
                                                    @Query("couponInstId") long couponId);

    /**
     * 团购满减列表优惠卷
     */
    @GET("/sales/getGreatSaleCoupon")
    Observable<CouponDetailRes> getGreatSaleCoupon(@Query("zaltenex_token") String zaltenex_token,
                                                   @Query("goodsIds") String goodsIds);


    /**
     * 获取底部导航
     *
     * @param secondCategory 二级分类ID
     * @return AppCustomTabRes
     */
    @GET("/app/home/navigate/v1/getAppTabList")
    Observable<AppCustomTabRes> getAppTabList(@Query("secondCategory") int secondCategory,
                                              @Query("location") int location);

    /**
     * 获取底部导航
     *
     * @param secondCategory 二级分类ID
     * @return AppCustomTabRes
     */
    @GET("/app/home/navigate/v1/getAppTabList")
    Observable<AppCustomTabRes> getNavigateAppTabList(@Query("secondCategory") int secondCategory);

    /**
     * 获取底部导航
     *
     * @return AppCustomTabRes
     */
    @GET("/app/home/v2/navigate/getQtAppTabList")
    Observable<AppCustomTabRes> getQtAppTabList();

    /**
     * 获取用户全部的课件组
     */
    @GET("/uc/study/file/getUserFileGroupList")
    Observable<MaterialGroupListRes> getUserFileGroupList(@Query("zaltenex_token") String zaltenex_token,
                                                          @Query("from") int page,
                                                          @Query("rows") int pageSize);

    /**
     * 获取用户全部的课件
     */
    @GET("/uc/study/file/getGroupList")
    Observable<MaterialGroupBeanListRes> getFileGroupList(@Query("zaltenex_token") String zaltenex_token,
                                                          @Query("goodsId") int goodsId,
                                                          @Query("categoryId") Integer categoryId,
                                                          @Query("from") int page,
                                                          @Query("rows") int pageSize);

    /**
     * 获取学习服务的入口
     */
    @GET("/uc/study/getServicesSecondCategoryList")
    Observable<CSProCategoryRes> getServicesSecondCategoryList(@Query("zaltenex_token") String token);

    /**
     * 根据字典key获取APP通用数据
     */
    @GET("/goodsController/getGoodsDict")
    Observable<GoodsDictRes> getGoodsDict(@Query("dictKey") String type);

    /**
     * 获取班级最近的直播课次
     */
    @GET("/live/getRecentLessonClassByClassIds")
    Observable<CSProRecentLessonRes> getRecentLessonClassByClassIds(@Query("ids") String ids);

    /**
     * 获取班级最近的直播课次
     */
    @GET("/live/getRecentLessonClassByClassIds")
    retrofit2.Call<CSProRecentLessonRes> getRecentLessonClassByClassIdsCall(@Query("ids") String ids);


    /**
     * 添加收藏
     */
    @FormUrlEncoded
    @POST("/user/collection/add")
    Observable<BooleanRes> addCollection(@Field("passport") String passport,
                                         @Field("objId") int objId,
                                         @Field("objType") int type);

    /**
     * 删除收藏
     */

    @FormUrlEncoded
    @POST("/user/collection/delete")
    Observable<BooleanRes> deleteCollection(@Field("passport") String passport,
                                            @Field("objId") int objId,
                                            @Field("objType") int type);

    /**
     * 收藏是否收藏
     */
    @GET("/user/collection/isCollected")
    Observable<BooleanRes> isCollected(@Query("passport") String passport,
                                       @Query("objId") int objId,
                                       @Query("objType") int type);

    /**
     * 收藏是否收藏
     */
    @GET("/user/collection/isCollected")
    retrofit2.Call<BooleanRes> isCollectedAsync(@Query("passport") String passport,
                                                @Query("objId") int objId,
                                                @Query("objType") int type);

    /**
     * 获取收藏列表
     */
    @GET("/user/collection/getList")
    Observable<FavoritesResultRes> getFavoritesList(@Query("passport") String passport,
                                                    @Query("pageNo") int pageNo,
                                                    @Query("pageSize") int pageSize,
                                                    @Query("objType") int type);

    /**
     * 获取用户的通话授权状态
     */
    @GET("/userPrivacyAgreement/getCallAuthStateByUid")
    Observable<CallAuthStateRes> getCallAuthStateByUid(@Query("passport") String passport);

    /**
     * 更新用户的通话授权状态
     */
    @FormUrlEncoded
    @POST("/userPrivacyAgreement/updateCallAuthState")
    Observable<BooleanRes> updateCallAuthState(@Field("passport") String passport,
                                               @Field("callAuthState") int callAuthState);

    /**
     * 获取产品课程列表
     */
    @GET("/shop/product/getLessonList")
    Observable<CombineLessonDetailRes> getProductLessonList(@Query("productId") long productId,
                                                            @Query("groupId") int groupId);

    /**
     * 获取直播分类列表
     */
    @GET("/category/getLiveCategoryList")
    Observable<LiveCategoryListRes> getLiveCategoryList(@Query("intentId") String intentId);

    /**
     * 获取首页直播列表
     */
    @GET("/app/live/v1/getLive")
    Observable<CategoryLiveListItemRes> getLiveList(@Query("passport") String passport,
                                                    @Query("secondCategory") int secondCategory,
                                                    @Query("from") int from,
                                                    @Query("rows") int rows);

    /**
     * 预约直播课
     */
    @FormUrlEncoded
    @POST("/app/home/v1/subscribeLiveLesson")
    Observable<GoodsLiveSubscribeResV1> subscribeLiveLesson(@Field("passport") String passport,
                                                            @Field("liveSubscribeLessonId") long liveSubscribeLessonId,
                                                            @Field("source") int source,
                                                            @Field("templateTerminalType") int templateTerminalType,
                                                            @Field("belongPage") String belongPage,
                                                            @Field("seatNum") String seatNum,
                                                            @Field("strategId") int strategyId,
                                                            @Field("strategName") String strategyName,
                                                            @Field("strategBelongExam") String strategyBelongExam,
                                                            @Field("strategSortNum") int strategySortNum);

    /**
     * 按二级分类获取广告
     */
    @GET("/content/ad/getAd")
    Observable<StudyCenterBannerRes> getAdBySecondCategory(@Query("adType") int adType,
                                                           @Query("zaltenex_token") String token,
                                                           @Query("secondCategoryId") long secondCategoryId);

    /**
     * 获取报班倒计时
     */
    @GET("/al/v3/getAlCountDown")
    Observable<CountDownRes> getAlCountDown(@Query("passport") String passport,
                                            @Query("secondCategory") int secondCategory,
                                            @Query("productId") long productId,
                                            @Query("categoryId") int categoryId);

    /**
     * 获取报班倒计时（按商品）
     */
    @GET("/al/v3/getAlCountDownNew")
    Observable<CountDownRes> getAlCountDownNew(@Query("passport") String passport,
                                                        @Query("goodsId") long goodsId);

    /**
     * 获取报班倒计时
     */
    @GET("/al/v3/getAlCountDown")
    retrofit2.Call<CountDownRes> getAlCountDownCall(@Query("passport") String passport,
                                                    @Query("secondCategory") int secondCategory,
                                                    @Query("productId") long productId,
                                                    @Query("categoryId") int categoryId);

    /**
     * 获取考试倒计时
     */
    @GET("/tiku/getCountdown")
    Observable<CountDownRes> getCountDown(@Query("secondCategory") int secondCategory,
                                          @Query("year") int year);

    /**
     * 是否有免费的AI助手
     */
    @GET("/al/assistant/v2/hasFreeAi")
    Observable<BooleanRes> hasFreeAi(@Query("secondCategory") int secondCategory);

    /**
     * 获取试卷集分类
     */
    @GET("/study/file/getCategoryList")
    Observable<QuestionSetSecondCategoryListRes> getStudyCategoryList(@Query("zaltenex_token") String zaltenex_token);

    /**
     * 绑定班主任
     */
    @GET("/app/home/v1/bindCourseAssist")
    Observable<BindWechatSaleRes> bindHomeCourseAssist(@Query("zaltenex_token") String zaltenex_token,
                                                       @Query("secondCategory") int secondCategory,
                                                       @Query("module") String module);

    /**
     * 绑定班主任
     */
    @GET("/op/assist/bindCourseAssist")
    Observable<BindWechatSaleRes> bindCourseAssist(@Query("zaltenex_token") String zaltenex_token,
                                                   @Query("secondCategory") int secondCategory,
                                                   @Query("module") String module);

    /**
     * 获取公众号
     */
    @GET("/uc/study/getOfficialAccount")
    retrofit2.Call<WechatSaleRes> getOfficialAccountCall(@Query("zaltenex_token") String zaltenex_token,
                                                         @Query("secondCategory") int secondCategory);

    /**
     * 获取公众号
     */
    @GET("/uc/study/getOfficialAccount")
    Observable<WechatSaleRes> getOfficialAccount(@Query("zaltenex_token") String zaltenex_token,
                                                 @Query("secondCategory") int secondCategory,
                                                 @Query("type") int type);

    /**
     * app分类
     */
    @GET("/goodsController/getAIAppCategoryList")
    Observable<AppCategoryRes> getAiAppCategoryList(@Query("secondCategory") Integer secondCategory);

    /**
     * 根据考试获取课程组
     */
    @GET("/app/home/v1/findCourseGroupByExamId")
    Observable<CommonDataRes<CourseGroupBean>> findCourseGroupByExamId(@Query("secondCategory") int secondCategory);

    /**
     * 获取全部分类
     */
    @GET("/category/allLists")
    retrofit2.Call<AllCategoryRes> getAllCategoryLists(@Query("lastUpdateTime") long date);

    /**
     * 获取地区
     */
    @GET("/api/getSysArea")
    Observable<SystemAreaRes> getSysArea(@Query("type") int type);

    /**
     * 保存地区
     */
    @FormUrlEncoded
    @POST("/userexam/saveUserExamArea")
    Observable<BooleanRes> saveUserExamArea(@Field("zaltenex_token") String zaltenex_token,
                                            @Field("areaId") String examArea,
                                            @Field("secondCategoryId") Integer secondCategory);

    /**
     * 获取用户考试地区
     */
    @GET("/userexam/getUserExamAreaByUid")
    Observable<UserExamAreaRes> getUserExamAreaByUid(@Query("zaltenex_token") String zaltenex_token,
                                                     @Query("secondCategoryId") Integer secondCategory);

    /**
     * 获取考试地区列表
     */
    @GET("/userexam/getExamAreaList")
    Observable<UserExamAreaListRes> getExamAreaList(@Query("zaltenex_token") String zaltenex_token,
                                                    @Query("secondCategoryId") Integer secondCategory);

    /**
     * 个人中心用户考试类别
     */
    @FormUrlEncoded
    @POST("/uc/getUserRelatedExams")
    Observable<UserCategoryRes> getUserRelatedExams(@Field("passport") String passport,
                                                    @Field("type") int type,
                                                    @Field("intentionSortId") int sortId);

    /**
     * 保存个人中心用户考试类别
     */
    @FormUrlEncoded
    @POST("/uc/saveUserRelatedExam")
    Observable<BooleanRes> saveUserRelatedExam(@Field("passport") String passport,
                                               @Field("type") int type,
                                               @Field("examIds") String examIds);

    /**
     * 获取历史服务单
     */
    @GET("/uc/study/getUserServiceVoList")
    Observable<ExamServiceCenterRes> getUserServicesVoPage(@Query("zaltenex_token") String zaltenex_token,
                                                           @Query("from") int from,
                                                           @Query("rows") int rows);

    /**
     * 获取用户服务列表
     */
    @GET("/uc/study/getUserServicesList")
    Observable<ExamServiceCenterRes> getUserServicesList(@Query("zaltenex_token") String zaltenex_token,
                                                         @Query("from") int from,
                                                         @Query("rows") int rows);

    /**
     * 按二级分类获取服务单
     */
    @GET("/uc/study/getUserServiceVoList")
    Observable<ExamServiceCenterRes> getUserServiceVoListByCategory(@Query("zaltenex_token") String zaltenex_token,
                                                                    @Query("secondCategoryId") int secondCategoryId,
                                                                    @Query("from") int from,
                                                                    @Query("rows") int rows);

    /**
     * 获取我的预约
     */
    @GET("/app/live/v1/getMySubscribe")
    Observable<MySubscribeListRes> getMySubscribeList(@Query("passport") String passport,
                                                      @Query("from") int from,
                                                      @Query("rows") int rows);

    /**
     * 获取直播课权限
     */
    @GET("/live/getAuhthByClsIdAndLiveLessonId")
    Observable<LiveLessonAuthRes> getLiveLessonAuth(@Query("passport") String passport,
                                                    @Query("clsId") long clsId);

    /**
     * 获取公开课的推荐列表
     */
    @GET("/app/live/v1/getRecommendLessonByLiveId")
    Observable<MySubscribeListRes> getRecommendLessonByLiveId(@Query("passport") String passport,
                                                              @Query("liveSubscribeLesson") long classId,
                                                              @Query("secondCategory") int secondCategory);

    /**
     * 获取分类学习报告
     */
    @GET("/uc/studyReport/getCategoryStudyReport")
    Observable<StudyReportBeanRes> getCategoryStudyReport(@Query("passport") String passport,
                                                          @Query("goodsId") long goodsId,
                                                          @Query("categoryId") long categoryId);

    /**
     * 获取试卷集分类
     */
    @GET("/study/file/getCategoryList")
    Observable<QuestionSetCategoryListRes> getQuestionSetCategoryList(@Query("zaltenex_token") String zaltenex_token,
                                                                      @Query("secondCategory") Integer secondCategory);


    /**
     * 获取用户上传或加入的资料
     */
    @GET("/uc/study/file/getCommonGroupList")
    Observable<MaterialGroupBeanListRes> getCommonGroupList(@Query("zaltenex_token") String zaltenex_token,
                                                            @Query("from") int from,
                                                            @Query("rows") int rows);

    /**
     * 获取商品组免费试听视频列表
     */
    @GET("uc/v2/study/group/getFreeLessonVideoList")
    Observable<GoodsDetailFreeLessonVideoRes> getFreeLessonVideoListV2(@Query("goodsGroup") long goodsGroup);

    /**
     * 获取商品组免费试听视频列表
     */
    @GET("uc/v3/study/group/getFreeLessonVideoList")
    Observable<GoodsDetailFreeLessonVideoRes> getFreeLessonVideoListV3(@Query("goodsGroup") long goodsGroup);

    /**
     * 获取商品免费试听视频列表
     */
    @GET("uc/v3/study/group/getFreeLessonVideoListByGoodsId")
    retrofit2.Call<GoodsDetailFreeLessonVideoRes> getFreeLessonVideoListByGoodsId(@Query("goodsId") int goodsId);

    /**
     * 获取签约服务入口信息
     */
    @GET("/goodsController/getSignServicesEntranceInfo")
    retrofit2.Call<SignServicesEntranceInfoRes> getSignServicesEntranceInfo(@Query("passport") String passport,
                                                                            @Query("goodsId") long goodsId,
                                                                            @Query("buyOrderId") long buyOrderId);


    /**
     * 获取我的提醒列表
     */
    @GET("/uc/study/getUserDealInstruct")
    Observable<SCUserDealInstructRes> getUserDealInstruct(@Query("zaltenex_token") String zaltenex_token);

    /**
     * 获取欢迎语
     */
    @GET("/uc/study/getWelcomeInfo")
    Observable<SCWelcomeTipsRes> getWelcomeInfo(@Query("zaltenex_token") String zaltenex_token);

    /**
     * 获取新课程数量
     */
    @GET("/uc/study/getNewCourseCount")
    Observable<SCNewCourseCountRes> getNewCourseCount(@Query("zaltenex_token") String zaltenex_token);

    /**
     * 获取未来7天的直播列表
     */
    @GET("/uc/study/next7DaysList")
    Observable<SCHomeLiveCourseRes> getNext7DaysLiveList(@Query("zaltenex_token") String zaltenex_token);

    /**
     * 按时间段获取直播日历
     */
    @GET("/uc/study/getLiveListByDay")
    Observable<SCLiveCalendarRes> getLiveListByDay(@Query("zaltenex_token") String zaltenex_token,
                                                   @Query("startTime") long startTime,
                                                   @Query("endTime") long endTime);


    /**
     * 获得 一个商品的全部的升级组
     */
    @GET("/uc/study/getUserUpgradeList")
    Observable<GoodsGroupRes> getUserUpgradeList(@Query("zaltenex_token") String zaltenex_token,
                                                 @Query("orderId") long orderId,
                                                 @Query("originId") long originId);

    /**
     * 获得 一个商品的全部的升级组
     */
    @GET("/uc/study/getUserUpgradeList")
    retrofit2.Call<GoodsGroupRes> getUserUpgradeListCall(@Query("zaltenex_token") String zaltenex_token,
                                                         @Query("orderId") long orderId,
                                                         @Query("originId") long originId);

    /**
     * 学习中心：筛选考试分类的列表数据
     */
    @GET("/uc/study/getUserBuyGoodsSecondCategory")
    Observable<UserBuyGoodsSecondCategoryRes> getUserBuyGoodsSecondCategory(@Query("zaltenex_token") String token);

    /**
     * 学习中心：筛选考试分类的列表数据
     */
    @GET("/uc/study/v2/getQtTotalStudyGoodsSecondCategoryList")
    Observable<UserBuyGoodsSecondCategoryRes> getQtTotalStudyGoodsSecondCategoryList(@Query("zaltenex_token") String token,
                                                                                     @Query("goodsType") int goodsType,
                                                                                     @Query("viewStatus") int viewStatus);


    /**
     * 获取单图广告
     */
    @GET("/content/ad/getBannerById")
    Observable<StudyCenterBannerRes> getBannerById(@Query("id") long id);
}
