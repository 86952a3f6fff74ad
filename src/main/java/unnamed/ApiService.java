/*
 * Declares the app's HTTP client API for Retrofit, which builds an implementation of the interface
 * at runtime and resolves each relative path against the base URL it was given. Each method maps
 * to one endpoint and returns an RxJava Observable, which Retrofit can only produce when an RxJava
 * 2 call adapter is registered. Older exam-bank endpoints under "mnks/" are form-encoded and pass
 * token, appKey and appSecret as fields on every call. Most other endpoints take one caller-built
 * RequestBody as the whole request body. Replies decode into Resp<T> when a payload is expected,
 * or BaseResp when only a status matters.
 */
package unnamed;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Data;
import com.edu.dzxc.mvp.model.entity.ExamScore;
import com.edu.dzxc.mvp.model.entity.Icon;
import com.edu.dzxc.mvp.model.entity.Law;
import com.edu.dzxc.mvp.model.entity.MistakesCount;
import com.edu.dzxc.mvp.model.entity.Order;
import com.edu.dzxc.mvp.model.entity.Price;
import com.edu.dzxc.mvp.model.entity.Question;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.Video;
import com.edu.dzxc.mvp.model.entity.VideoCompat;
import com.edu.dzxc.mvp.model.entity.result.ResultBannerBean;
import com.edu.dzxc.mvp.model.entity.result.ResultBaseBlogBean;
import com.edu.dzxc.mvp.model.entity.result.ResultBlogBean;
import com.edu.dzxc.mvp.model.entity.result.ResultBlogShieldBean;
import com.edu.dzxc.mvp.model.entity.result.ResultBlogStatisticsBean;
import com.edu.dzxc.mvp.model.entity.result.ResultCheckSchoolAuthBean;
import com.edu.dzxc.mvp.model.entity.result.ResultClassBean;
import com.edu.dzxc.mvp.model.entity.result.ResultCoachAuthBean;
import com.edu.dzxc.mvp.model.entity.result.ResultCoachEnrollmentInformationBean;
import com.edu.dzxc.mvp.model.entity.result.ResultCommentBean;
import com.edu.dzxc.mvp.model.entity.result.ResultCourseBean;
import com.edu.dzxc.mvp.model.entity.result.ResultExamScoreBean;
import com.edu.dzxc.mvp.model.entity.result.ResultFeedbackModulesBean;
import com.edu.dzxc.mvp.model.entity.result.ResultFirstPageBean;
import com.edu.dzxc.mvp.model.entity.result.ResultFirstPageExBean;
import com.edu.dzxc.mvp.model.entity.result.ResultGuideAdvBean;
import com.edu.dzxc.mvp.model.entity.result.ResultHistoryBean;
import com.edu.dzxc.mvp.model.entity.result.ResultIconGroupBean;
import com.edu.dzxc.mvp.model.entity.result.ResultLawRuleBean;
import com.edu.dzxc.mvp.model.entity.result.ResultLoginBean;
import com.edu.dzxc.mvp.model.entity.result.ResultMapBean;
import com.edu.dzxc.mvp.model.entity.result.ResultMapLocationInfoBean;
import com.edu.dzxc.mvp.model.entity.result.ResultMapUserBean;
import com.edu.dzxc.mvp.model.entity.result.ResultMyMessageListBean;
import com.edu.dzxc.mvp.model.entity.result.ResultMyStudyBean;
import com.edu.dzxc.mvp.model.entity.result.ResultMyStudyPlanBean;
import com.edu.dzxc.mvp.model.entity.result.ResultNoticeBean;
import com.edu.dzxc.mvp.model.entity.result.ResultOrderListBean;
import com.edu.dzxc.mvp.model.entity.result.ResultPointsDetailsBean;
import com.edu.dzxc.mvp.model.entity.result.ResultQuestionBean;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolAuthBean;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolBean;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolManagerBean;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolPeopleBean;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolUserBean;
import com.edu.dzxc.mvp.model.entity.result.ResultScoreBean;
import com.edu.dzxc.mvp.model.entity.result.ResultShiftTypeInfoBean;
import com.edu.dzxc.mvp.model.entity.result.ResultSparringServiceBean;
import com.edu.dzxc.mvp.model.entity.result.ResultSuggestionInfoBean;
import com.edu.dzxc.mvp.model.entity.result.ResultSuggestionMainBean;
import com.edu.dzxc.mvp.model.entity.result.ResultSuggestionManagerBean;
import com.edu.dzxc.mvp.model.entity.result.ResultTagsBean;
import com.edu.dzxc.mvp.model.entity.result.ResultTopicClassifyBean;
import com.edu.dzxc.mvp.model.entity.result.ResultTrainingGroundBean;
import com.edu.dzxc.mvp.model.entity.result.ResultTrainingGroundInfoBean;
import com.edu.dzxc.mvp.model.entity.result.ResultUserConfigBean;
import com.edu.dzxc.mvp.model.entity.result.ResultVehicleBean;
import com.edu.dzxc.mvp.model.entity.result.ResultVersionInfoBean;
import com.edu.dzxc.mvp.model.entity.result.ResultVideoDetailBean;
import com.edu.dzxc.mvp.model.entity.result.ResultVideoListBean;
import com.edu.dzxc.mvp.model.entity.result.ResultVideoStateBean;
import com.edu.dzxc.mvp.model.entity.result.ResultVipBean;
import com.edu.dzxc.mvp.model.entity.result.ResultVipInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * 题库数据接口
     */

    //获取法规知识
    @FormUrlEncoded
    @POST("mnks/getLawRuleInfo.do")
    Observable<Resp<List<Law>>> getLawRuleInfo(@Field("token")String token, @Field("appKey")String appKey, @Field("appSecret")String appSecret);

    //根据类别科目获取试题
    @FormUrlEncoded
    @POST("mnks/mnksKsctListKskm.do")
    Observable<Resp<List<Question>>> queryQuestionsByKskm(@Field("token")String token,@Field("appKey")String appKey,
                                                          @Field("appSecret")String appSecret,@Field("userType")String userType);

    //顺序与随机模拟试题
    @FormUrlEncoded
    @POST("mnks/getStnrListByZjcxKskm.do")
    Observable<Resp<List<Question>>> getQuestionsByZjcx(@Field("token")String token, @Field("appKey")String appKey,
                                                        @Field("appSecret")String appSecret, @Field("zjcx")String zjcx, @Field("userType")String userType);

    //获取考试错题
    @FormUrlEncoded
    @POST("mnks/getExamMistakesList.do")
    Observable<Resp<List<Question>>> getExamMistakes(@Field("token")String token, @Field("appKey")String appKey, @Field("appSecret")String appSecret);

    //获取考试错题数量
    @FormUrlEncoded
    @POST("mnks/getExamMistakesCount.do")
    Observable<Resp<MistakesCount>> getExamMistakesCount(@Field("token")String token, @Field("appKey")String appKey,
                                                         @Field("appSecret")String appSecret);

    //添加考试错题
    @FormUrlEncoded
    @POST("mnks/addExamMistakes.do")
    Observable<BaseResp> addExamMistakes(@Field("stxh")String stxh, @Field("token")String token, @Field("appKey")String appKey,
                                         @Field("appSecret")String appSecret);

    //删除考试错题
    @FormUrlEncoded
    @POST("mnks/delExamMistakes.do")
    Observable<BaseResp> deleteExamMistakes(@Field("stxh")String stxh, @Field("token")String token, @Field("appKey")String appKey,
                                            @Field("appSecret")String appSecret);

    //获取本周错题
    @FormUrlEncoded
    @POST("mnks/queryMistakesWeek.do")
    Observable<Resp<List<Question>>> queryMistakesWeek(@Field("token")String token, @Field("appKey")String appKey,
                                                       @Field("appSecret")String appSecret, @Field("tklx")String tklx);

    //获取考试成绩列表
    @FormUrlEncoded
    @POST("mnks/getScoreList.do")
    Observable<Resp<List<ExamScore>>> getScoreList(@Field("token")String token, @Field("appKey")String appKey, @Field("appSecret")String appSecret);

    //获取最高考试成绩
    @FormUrlEncoded
    @POST("mnks/getScoreMax.do")
    Observable<Resp<ExamScore>> getScoreMax(@Field("token")String token, @Field("appKey")String appKey, @Field("appSecret")String appSecret);

    //获取视频试题
    @FormUrlEncoded
    @POST("mnks/getVideoStnrList.do")
    Observable<Resp<List<Video>>> getVideoQuestions(@Field("token")String token,@Field("appKey")String appKey,@Field("appSecret")String appSecret);

    //获取交通标志
    @FormUrlEncoded
    @POST("mnks/getTrafficSignInfo.do")
    Observable<Resp<List<Icon>>> getTrafficSignInfo(@Field("token")String token,@Field("appKey")String appKey,@Field("appSecret")String appSecret);

    //获取操作视频
    @FormUrlEncoded
    @POST("mnks/getVideoCourseInfo.do")
    Observable<Resp<List<VideoCompat>>> getVideoCourseInfo(@Field("token")String token,@Field("appKey")String appKey,
                                                           @Field("appSecret")String appSecret,@Field("userType")String userType);

    //收藏试题
    @FormUrlEncoded
    @POST("mnks/setUserCollectInfo.do")
    Observable<BaseResp> setUserCollectInfo(@Field("token")String token, @Field("appKey")String appKey,
                                            @Field("appSecret")String appSecret, @Field("stxh")String stxh);

    //获取收藏试题
    @FormUrlEncoded
    @POST("mnks/getUserCollectInfo.do")
    Observable<Resp<List<Question>>> queryUserCollections(@Field("token")String token,@Field("appKey")String appKey,
                                                          @Field("appSecret")String appSecret,@Field("tklx")String tklx);

    //取消收藏试题
    @FormUrlEncoded
    @POST("mnks/delUserCollectInfo.do")
    Observable<BaseResp> deleteUserCollection(@Field("token")String token,@Field("appKey")String appKey,
                                              @Field("appSecret")String appSecret,@Field("stxh")String stxh);

    /**
     * 用户数据接口
     */

    //更新用户信息
    @FormUrlEncoded
    @POST("mnks/updateUserInfo.do")
    Observable<BaseResp> updateUserInfo(@Field("token")String token,@Field("appKey")String appKey,
                                        @Field("appSecret")String appSecret,@Field("userName")String userName,
                                        @Field("phoneNum")String phoneNum,@Field("city")String city,@Field("address")String address);

    //生成订单
    @FormUrlEncoded
    @POST("mnks/generateOrder.action")
    Observable<Resp<Order>> generateOrder(@Field("token")String token,@Field("userid")String userid,
                                          @Field("appKey")String appKey,@Field("appSecret")String appSecret);

    //获取vip价格
    @FormUrlEncoded
    @POST("getVipPrice.action")
    Observable<Resp<Price>> getVipPrice(@Field("token")String token,@Field("appKey")String appKey,
                                        @Field("appSecret")String appSecret);

    //获取扫码支付信息
    @FormUrlEncoded
    @POST("mnks/zfbInfo.action")
    Observable<Resp<String>> getZfbInfo(@Field("token")String token,@Field("userid")String userid,
                                        @Field("appKey")String appKey,@Field("appSecret")String appSecret);

    //添加反馈
    @FormUrlEncoded
    @POST("mnks/insertSuggestion.do")
    Observable<BaseResp> insertSuggestion(@Field("userId")String userId,@Field("content")String content,
                                          @Field("imgUrl")String imgUrl);

    /**
     * App接口
     */

    //查询首页
    @POST("app/userData/firstPage")
    Observable<Resp<ResultFirstPageBean>> queryFirstPage(@Body RequestBody params);

    //校验年审代理人电话号验证码
    @POST("app/school/checkOldPhoneSmsCode")
    Observable<BaseResp> checkOldPhoneSmsCode(@Body RequestBody params);

    //校验年审时预留手机号接口
    @POST("appuser/modifyPhone")
    Observable<BaseResp> modifyPhone(@Body RequestBody params);

    //发送更改年审预留手机号短信验证码
    @POST("appsms/sendChangeInfoCode")
    Observable<BaseResp> sendChangeInfoCode(@Body RequestBody params);

    //根据条件查询教练员
    @POST("app/student/coachMap")
    Observable<Resp<List<ResultMapUserBean>>> queryCoachMap(@Body RequestBody params);

    //驾校标识更改代理人电话号
    @POST("app/school/changeAgentPhone")
    Observable<BaseResp> changeAgentPhone(@Body RequestBody params);

    //添加驾校标识更改代理人电话号审核
    @POST("app/school/addChangePhoneSchoolAuthentication")
    Observable<BaseResp> addChangePhoneSchoolAuth(@Body RequestBody params);

    //查询更改代理手机号数据
    @POST("app/school/querySchoolAgent")
    Observable<Resp<ResultSchoolUserBean>> querySchoolAgent(@Body RequestBody params);

    //改变陪练服务状态
    @POST("app/school/openPartnerTrainingService")
    Observable<BaseResp> openPartnerTrainingService(@Body RequestBody params);

    //获取点赞评论数据
    @POST("app/blog/queryCommentPage")
    Observable<Resp<ResultCommentBean>> queryCommentPage(@Body RequestBody params);

    //获取我的动态数据
    @POST("app/blog/myBlogZoneS")
    Observable<Resp<ResultBlogStatisticsBean>> queryMyBlogStatistics();

    //获取动态签名
    @POST("app/blog/getSignature")
    Observable<Resp<String>> getBlogSignature();

    //删除老司机黑名单列表
    @POST("app/blog/removeFromBlackList")
    Observable<BaseResp> removeFromBlackList(@Body RequestBody params);

    //添加老司机黑名单
    @POST("app/blog/addToBlackList")
    Observable<BaseResp> addToBlackList(@Body RequestBody params);

    //投诉动态
    @POST("app/blog/addComplaint")
    Observable<BaseResp> addBlogComplaint(@Body RequestBody params);

    //老司机黑名单列表
    @POST("app/blog/listBlackList")
    Observable<Resp<List<ResultBlogShieldBean>>> listBlogBlackList();

    //删除点赞
    @POST("app/blog/delZan")
    Observable<BaseResp> cancelBlogLike(@Body RequestBody params);

    //添加点赞
    @POST("app/blog/addZan")
    Observable<BaseResp> addBlogLike(@Body RequestBody params);

    //查询消息列表
    @POST("app/msg/queryMsgView")
    Observable<Resp<ResultMyMessageListBean>> queryMessageView(@Body RequestBody params);

    //添加评论
    @POST("app/blog/addComment")
    Observable<Resp<ResultCommentBean.RecordsDTO>> addBlogComment(@Body RequestBody params);

    //删除训练
    @POST("app/school/delClassesByIds")
    Observable<BaseResp> deleteClassesByIds(@Body RequestBody params);

    //用户意见提交
    @POST("app/feedback/add")
    Observable<BaseResp> addFeedback(@Body RequestBody params);

    //删除训练场
    @POST("app/school/delTrainingGroundesByIds")
    Observable<BaseResp> deleteTrainingGrounds(@Body RequestBody params);

    //练习数据统计
    @POST("app/userData/studyView")
    Observable<Resp<ResultMyStudyBean>>queryStudyView(@Body RequestBody params);

    //删除订单
    @POST("app/pay/deleteOrder")
    Observable<BaseResp> deleteOrder(@Body RequestBody params);

    //取消订单
    @POST("app/pay/cancelOrder")
    Observable<BaseResp> cancelOrder(@Body RequestBody params);

    //查询教练员认证信息
    @POST("app/school/queryCoachAuth")
    Observable<Resp<ResultCoachAuthBean>> queryCoachAuth();

    //提交需求
    @POST("app/student/studentDemands")
    Observable<BaseResp> submitStudentDemands(@Body RequestBody params);

    //更新教练员数据
    @POST("app/school/updateCoachData")
    Observable<Resp<ResultLoginBean>> updateCoachData(@Body RequestBody params);

    //查询成绩统计
    @POST("app/userData/scoreView")
    Observable<Resp<ResultScoreBean>> queryScoreView(@Body RequestBody params);

    //查询动态内容信息
    @POST("app/blog/getBlogPage")
    Observable<Resp<ResultBaseBlogBean>> queryBlogPage(@Body RequestBody params);

    //查询我的动态内容信息
    @POST("app/blog/getMyBlogPage")
    Observable<Resp<ResultBlogBean>> queryMyBlogPage(@Body RequestBody params);

    //查询动态详情
    @POST("app/blog/queryBlogDetail")
    Observable<Resp<ResultBlogBean.RecordsDTO>> queryBlogDetail(@Body RequestBody params);

    //收藏驾校动态
    @POST("app/blog/addCollection")
    Observable<BaseResp> addBlogCollection(@Body RequestBody params);

    //驾校动态发布
    @POST("app/blog/addBlog")
    Observable<Resp<ResultBlogBean.RecordsDTO>> addBlog(@Body RequestBody params);

    //查询成绩记录
    @POST("app/ascore/aScorePage")
    Observable<Resp<ResultPointsDetailsBean>> queryAScorePage(@Body RequestBody params);

    //编辑动态
    @POST("app/blog/editBlog")
    Observable<Resp<ResultBlogBean.RecordsDTO>> editBlog(@Body RequestBody params);

    //删除本驾校动态
    @POST("app/blog/delBlog")
    Observable<BaseResp> deleteBlog(@Body RequestBody params);

    //取消收藏动态
    @POST("app/blog/delCollection")
    Observable<BaseResp> deleteBlogCollection(@Body RequestBody params);

    //查询课程视频
    @POST("app/blog/getCoursePage")
    Observable<Resp<ResultCourseBean>> queryCoursePage(@Body RequestBody params);

    //查询订单
    @POST("app/pay/queryAllPayLog")
    Observable<Resp<ResultOrderListBean>> queryPayLogs(@Body RequestBody params);

    //查询视频列表
    @POST("app/queryVideoList")
    Observable<Resp<List<ResultVideoListBean>>> queryVideoList(@Body RequestBody params);

    //开始播放视屏
    @POST("app/startPlayVideo")
    Observable<Resp<ResultVideoStateBean>> startPlayVideo(@Body RequestBody params);

    //查询班级数据
    @POST("app/school/queryClass")
    Observable<Resp<ResultClassBean>> queryClass(@Body RequestBody params);

    //增加班级
    @POST("app/school/addClass")
    Observable<Resp<ResultClassBean>> addClass(@Body RequestBody params);

    //编辑班级
    @POST("app/school/editClass")
    Observable<BaseResp> editClass(@Body RequestBody params);

    //查询视频详情
    @POST("app/queryVideoDetail")
    Observable<Resp<ResultVideoDetailBean>> queryVideoDetail(@Body RequestBody params);

    //分页查询班级列表信息
    @POST("app/school/queryClassPage")
    Observable<Resp<ResultShiftTypeInfoBean>> queryClassPage(@Body RequestBody params);

    //发送验证码
    @POST("appsms/sendVerifyCode")
    Observable<BaseResp> sendVerifyCode(@Body RequestBody params);

    //检测版本更新
    @POST("app/checkVersion")
    Observable<Resp<ResultVersionInfoBean>> checkVersion(@Body RequestBody params);

    //添加训练场
    @POST("app/school/addTrainingGround")
    Observable<Resp<ResultTrainingGroundBean>> addTrainingGround(@Body RequestBody params);

    //编辑训练场
    @POST("app/school/editTrainingGround")
    Observable<BaseResp> editTrainingGround(@Body RequestBody params);

    //审核检测
    @POST("app/school/checkCASt")
    Observable<Resp<String>> checkCastStatus(@Body RequestBody params);

    //班级团队查询
    @POST("app/school/querySchoolMemberPage")
    Observable<Resp<List<ResultSchoolPeopleBean>>> querySchoolMemberPage(@Body RequestBody params);

    //保存驾校入驻信息接口
    @POST("app/school/saveEnrollmentOfSchool")
    Observable<BaseResp> saveSchoolEnrollment(@Body RequestBody params);

    //查询训练场
    @POST("app/school/queryTrainingGround")
    Observable<Resp<ResultTrainingGroundBean>> queryTrainingGround(@Body RequestBody params);

    //分页查询训练场
    @POST("app/school/queryTrainingGroundPage")
    Observable<Resp<ResultTrainingGroundInfoBean>> queryTrainingGroundPage(@Body RequestBody params);

    //查询驾校列表
    @POST("app/school/querySchoolList")
    Observable<Resp<List<ResultSchoolBean>>> querySchoolList(@Body RequestBody params);

    //查询我的学习计划
    @POST("app/mnksEx/myStudyPlan")
    Observable<Resp<ResultMyStudyPlanBean>> queryMyStudyPlan(@Body RequestBody params);

    //查询标签
    @POST("app/school/queryTags")
    Observable<Resp<List<ResultTagsBean>>> queryTags(@Body RequestBody params);

    //查询团队成员
    @POST("app/school/querySchoolMember")
    Observable<Resp<ResultSchoolPeopleBean>> querySchoolMembers(@Body RequestBody params);

    //保存教练员入驻信息接口
    @POST("app/school/saveEnrollmentOfCoach")
    Observable<BaseResp>saveCoachEnrollment(@Body RequestBody params);

    //当前播放视屏 暂停结束
    @POST("app/finishPlay")
    Observable<BaseResp> finishPlay(@Body RequestBody params);

    //当前播放视屏 暂停结束
    @POST("app/pausePlay")
    Observable<BaseResp> pausePlay(@Body RequestBody params);

    //查询我的动态
    @POST("app/blog/myBlogZoneC")
    Observable<Resp<ResultBlogBean>> getMyBlogZone(@Body RequestBody params);

    //查询练习记录
    @POST("app/userData/firstView")
    Observable<Resp<ResultHistoryBean>> queryFirstView(@Body RequestBody params);

    //查询意见详情
    @POST("app/feedback/feedbackShowDetail")
    Observable<Resp<ResultSuggestionInfoBean>> queryFeedbackDetail(@Body RequestBody params);

    //答复意见
    @POST("app/feedback/answerFeedback")
    Observable<Resp<ResultSuggestionInfoBean.AnswersDTO>> answerFeedback(@Body RequestBody params);

    //查询意见模块
    @POST("app/feedback/getModules")
    Observable<Resp<List<ResultFeedbackModulesBean>>> queryFeedbackModules(@Body RequestBody params);

    //评论意见
    @POST("app/feedback/commentFeedback")
    Observable<Resp<ResultSuggestionInfoBean.AnswersDTO>> commentFeedback(@Body RequestBody params);

    //查询意见
    @POST("app/feedback/feedbackFirstPage")
    Observable<Resp<ResultSuggestionMainBean>> queryFeedbackFirstPage(@Body RequestBody params);

    //意见统计
    @POST("app/feedback/feedbackManage")
    Observable<Resp<ResultSuggestionManagerBean>> manageFeedback(@Body RequestBody params);

    //批量添加视屏
    @POST("app/school/addVideos")
    Observable<BaseResp> addVideos(@Body RequestBody params);

    //检测驾校认证权限
    @POST("app/school/checkSASt")
    Observable<Resp<ResultCheckSchoolAuthBean>> checkSchoolAuthDetail(@Body RequestBody params);

    //检测用户是否是会员
    @POST("appuser/queryUserVip")
    Observable<Resp<Boolean>> queryUserVip(@Body RequestBody params);

    //搜索周边学校
    @POST("app/school/nearBySearch")
    Observable<Resp<ResultMapBean>> searchNearby(@Body RequestBody params);

    //查询方便联系时间
    @POST("app/student/convenientContactTimeList")
    Observable<Resp<List<Data>>> queryContactTimes();

    //进入模拟考试
    @POST("app/mnks/toEmulateExam")
    Observable<Resp<ResultVipInfoBean>> toEmulateExam(@Body RequestBody params);

    //添加能力考试
    @POST("app/mnksEx/abilityExam/new")
    Observable<Resp<ResultQuestionBean>> openAbilityExam(@Body RequestBody params);

    //查询我的能力考试
    @POST("app/mnksEx/myAbilityExam")
    Observable<Resp<ResultMyStudyPlanBean>> queryMyAbilityExam(@Body RequestBody params);

    //判断是否可以模拟考试
    @POST("app/mnks/userCheck")
    Observable<BaseResp>checkExamUser(@Body RequestBody params);


    //收藏试题
    @POST("app/mnks/collect")
    Observable<BaseResp>collectQuestion(@Body RequestBody params);

    //取消收藏试题
    @POST("app/mnks/collectCancel")
    Observable<BaseResp>cancelCollect(@Body RequestBody params);

    //查询收藏错题
    @POST("app/mnks/getUserTopics")
    Observable<Resp<MistakesCount>>getUserTopics(@Body RequestBody params);

    //清除收藏错题
    @POST("app/mnks/clearUserTopics")
    Observable<BaseResp>clearUserTopics(@Body RequestBody params);

    //清除收藏错题
    @POST("app/mnks/clearOneUserTopic")
    Observable<Resp<ResultQuestionBean>>clearOneUserTopic(@Body RequestBody params);

    //按地址查询试题
    @POST
    Observable<Resp<ResultQuestionBean>> queryByPath(@Url String path,@Body RequestBody params);

    //开始能力考试
    @POST("app/mnksEx/abilityExam/new")
    Observable<Resp<ResultQuestionBean>>startAbilityExam(@Body RequestBody params);

    //按地址查询试题
    @POST
    Observable<Resp<ResultQuestionBean>> queryResultByPath(@Url String path, @Body RequestBody params);

    //查询陪练服务
    @POST("app/school/queryPartnerTrainingService")
    Observable<Resp<ResultSparringServiceBean>>queryPartnerTrainingService();

    //保存考试成绩
    @POST("mnks/saveScore.do")
    @FormUrlEncoded
    Observable<BaseResp>saveScore(@Field("scoreObj")String scoreObj, @Field("token")String token,
                                                   @Field("appKey")String appKey, @Field("appSecret")String appSecret);

    //开始模拟考试
    @POST("app/mnks/emulateExam")
    Observable<Resp<ResultQuestionBean>>startMockExam(@Body RequestBody params);

    //模拟考试下一题
    @POST("app/mnks/emulateExam/next")
    Observable<Resp<ResultQuestionBean>>nextMockExamQuestion(@Body RequestBody params);

    //上传试题模块
    @POST("app/mnks/emulateExam/handed")
    Observable<Resp<ResultExamScoreBean>>submitMockExam(@Body RequestBody params);

    //检测驾校认证状态
    @POST("app/school/checkSchoolAuthStatus")
    Observable<Resp<String>>checkSchoolAuthStatus(@Body RequestBody params);

    /*
    *分类练习模块
    * */
    //分类练习开始
    @POST("app/mnks/practiceClassify")
    Observable<Resp<ResultQuestionBean>>startClassifyPractice(@Body RequestBody params);

    //分类练习下一题
    @POST("app/mnks/practiceClassify/next")
    Observable<Resp<ResultQuestionBean>>nextClassifyPracticeQuestion(@Body RequestBody params);

    //查询学习计划
    @POST("app/mnksEx/studyPlan")
    Observable<Resp<ResultMyStudyPlanBean>>queryStudyPlan(@Body RequestBody params);

    //关闭陪练服务
    @POST("app/school/closePartnerTrainingService")
    Observable<BaseResp>closePartnerTrainingService(@Body RequestBody params);

    //修改用户配置
    @POST("appuser/saveUserConfig")
    Observable<BaseResp>saveUserConfig(@Body RequestBody params);

    //获取用户配置
    @POST("appuser/getUserConfig")
    Observable<Resp<ResultUserConfigBean>>getUserConfig(@Body RequestBody params);

    //删除历史考试成绩
    @FormUrlEncoded
    @POST("mnks/delHisScoreById.do")
    Observable<BaseResp>deleteHistoryScore(@Field("scoreId")String scoreId, @Field("token")String token, @Field("appKey")String appKey,
                                            @Field("appSecret")String appSecret);

    //查询驾校认证权限
    @POST("app/school/querySchoolAuth")
    Observable<Resp<ResultSchoolAuthBean>>querySchoolAuth();

    //添加动态浏览
    @POST("app/blog/addView")
    Observable<BaseResp>addBlogView(@Body RequestBody params);

    //添加模拟考试
    @POST("app/mnks/mockExam/new")
    Observable<Resp<ResultQuestionBean>>startMockExamPaper(@Body RequestBody params);

    //模拟考试
    @POST("app/mnks/mockExam")
    Observable<Resp<ResultQuestionBean>>mockExamPaper(@Body RequestBody params);

    //驾校端查询学员
    @POST("app/ascore/searchStudent")
    Observable<Resp<User>>searchStudent(@Body RequestBody params);

    //根据Id修改学员状态
    @POST("app/ascore/unlockStudent")
    Observable<Resp<ResultLoginBean>>unlockStudent(@Body RequestBody params);

    //修改科四权限
    @POST("app/userData/unlockKm4")
    Observable<Resp<ResultLoginBean>>unlockSubject4();

    //添加模拟考试下一题
    @POST("app/mnks/mockExam/next")
    Observable<Resp<ResultQuestionBean>>nextMockExamPaperQuestion(@Body RequestBody params);

    //查询模拟考试成绩
    @POST("app/userData/firstPageEx")
    Observable<Resp<ResultFirstPageExBean>>queryFirstPageEx(@Body RequestBody params);

    //添加模拟考试结果
    @POST("app/mnks/mockExam/handed")
    Observable<Resp<ResultExamScoreBean>>submitMockExamPaper(@Body RequestBody params);

    //按分组查询交通标志
    @POST("app/queryTrafficSignListByGroup")
    Observable<Resp<ArrayList<Icon>>>queryTrafficSignsByGroup(@Body RequestBody params);

    //查询题库分类
    @POST("app/mnks/getTopicClassify")
    Observable<Resp<List<ResultTopicClassifyBean>>>getTopicClassify(@Body RequestBody params);

    //阅读标记
    @POST("app/readTrafficSign")
    Observable<BaseResp>markTrafficSignRead(@Body RequestBody params);


    /*
    * 自助练习
    * */

    //上传自助练习
    @POST("app/mnks/practice")
    Observable<Resp<ResultQuestionBean>>startPractice(@Body RequestBody params);

    //下一个自助练习
    @POST("app/mnks/practice/next")
    Observable<Resp<ResultQuestionBean>>nextPracticeQuestion(@Body RequestBody params);

    //能力考试下一题
    @POST("app/mnksEx/abilityExam/next")
    Observable<Resp<ResultQuestionBean>>nextAbilityExamQuestion(@Body RequestBody params);

    //提交能力考试
    @POST("app/mnksEx/abilityExam/handed")
    Observable<Resp<ResultExamScoreBean>>submitAbilityExam(@Body RequestBody params);



    //驾校端查询最新支付权限
    @POST("app/pay/queryVip")
    Observable<Resp<List<ResultVipBean>>>queryPayPrivilege(@Body RequestBody params);

    //添加会员订单
    @POST("app/pay/addVipOrder")
    Observable<Resp<String>>addVipOrder(@Body RequestBody params);

    //查询教练员认证信息
    @POST("app/school/checkCoachAuthStatus")
    Observable<Resp<String>>checkCoachAuthStatus(@Body RequestBody params);

    //查询车型列表
    @POST("app/school/getVehicleTypeList")
    Observable<Resp<List<ResultVehicleBean>>>getVehicleTypes();

    //查询学员身份列表
    @POST("app/student/sutdentPositionList")
    Observable<Resp<List<Data>>>getStudentPositionList();

    //注销登录
    @FormUrlEncoded
    @POST("app/logout")
    Observable<BaseResp>getLoginOut(@Field("token")String token);

    //退出登录
    @POST("appuser/logout")
    Observable<BaseResp>logout(@Body RequestBody params);

    //添加车型
    @POST("app/school/addVehicleType")
    Observable<BaseResp>addVehicleType(@Body RequestBody params);

    //查询用户信息
    @POST("appuser/query")
    Observable<Resp<User>>queryUser(@Body RequestBody params);

    //查询准驾车型
    @GET("app/queryZjcx")
    Observable<Resp<List<Map<String,String>>>>getDrcLicenses();

    //查询驾校入驻信息
    @POST("app/school/forEnrollmentOfSchool")
    Observable<Resp<ResultSchoolManagerBean>>forEnrollmentOfSchool();

    //查询教练员入驻信息
    @POST("app/school/forEnrollmentOfCoach")
    Observable<Resp<ResultCoachEnrollmentInformationBean>>queryCoachEnrollment();

    //绑定微信
    @POST("appuser/bindWx")
    Observable<BaseResp>bindWx(@Body RequestBody params);

    //一键登录
    @POST("appuser/loginOneStep")
    Observable<Resp<ResultLoginBean>>loginOneStep(@Body RequestBody params);

    //确认注销
    @POST("appuser/confirmLogout")
    Observable<BaseResp>appConfirmLogout(@Body RequestBody params);
    //发送注册验证码
    @POST("appsms/sendRegisterCode")
    Observable<BaseResp>sendRegisterCode(@Body RequestBody params);

    //没有账号登录
    @POST("appuser/loginOrRegister")
    Observable<Resp<ResultLoginBean>>loginOrRegister(@Body RequestBody params);

    //判断手机号是否使用过
    @POST("appuser/verifyUserPhone")
    Observable<BaseResp>verifyUserPhone(@Body RequestBody params);

    //选择身份
    @POST("appuser/choosePosition")
    Observable<Resp<ResultLoginBean>>choosePosition(@Body RequestBody params);

    //修改本人信息
    @POST("appuser/modifyMySelf")
    Observable<Resp<User>>modifyUser(@Body RequestBody params);

    //添加用户
    @POST("appuser/add")
    Observable<Resp<ResultLoginBean>>addUser(@Body RequestBody params);

    //添加游客信息
    @POST("appuser/addGuest")
    Observable<Resp<ResultLoginBean>>addGuestUser(@Body RequestBody params);

    //添加驾校信息
    @POST("app/school/addSchool")
    Observable<Resp<ResultSchoolBean>>addSchool(@Body RequestBody params);

    //添加图片
    @POST("app/school/addPics")
    Observable<BaseResp>addPics(@Body RequestBody params);

    //获取驾校认证信息
    @POST("app/school/checkSchoolAuth")
    Observable<Resp<Boolean>>checkSchoolAuth(@Body RequestBody params);

    //添加驾校员工
    @POST("app/school/addSchoolMember")
    Observable<BaseResp>addSchoolMember(@Body RequestBody params);

    //删除员工
    @POST("app/school/delSchoolMember")
    Observable<BaseResp>delSchoolMember(@Body RequestBody params);

    //提交认证审核
    @POST("app/school/addSchoolAuthentication")
    Observable<BaseResp>addSchoolAuthentication(@Body RequestBody params);

    //提交教练员认证审核
    @POST("app/school/addCoachAuthentication")
    Observable<BaseResp>addCoachAuthentication(@Body RequestBody params);

    //更新驾校数据
    @POST("app/school/updateSchoolData")
    Observable<Resp<ResultLoginBean>>updateSchoolAuthentication(@Body RequestBody params);

    //查询消息
    @POST("app/msg/queryOne")
    Observable<Resp<ResultMyMessageListBean.RecordsDTO>>queryMessage(@Body RequestBody params);

    //读取消息
    @POST("app/msg/readed")
    Observable<BaseResp>markMessageRead(@Body RequestBody params);

    //查询公告
    @POST("appNotice/queryOne")
    Observable<Resp<ResultNoticeBean>>queryNotice();

    //读取全部消息
    @POST("app/msg/readedAll")
    Observable<BaseResp>markAllMessagesRead();

    //查询轮播广告
    @POST("app/banner/queryAll")
    Observable<Resp<List<ResultBannerBean>>>queryBanners();





    //查询引导广告
    @GET("appad/queryOne")
    Observable<Resp<ResultGuideAdvBean>>queryGuideAd();

    //查询交通标志
    @POST("app/queryTrafficSign")
    Observable<Resp<List<ResultIconGroupBean>>>queryTrafficSigns();

    //查询法规
    @POST("app/queryLawRule")
    Observable<Resp<List<ResultLawRuleBean>>>queryLawRules();

    //查询地区
    @GET("app/queryArea")
    Observable<Resp<List<Map<String,String>>>>queryAreas();

    //发送登录验证码
    @POST("appsms/sendLoginCode")
    Observable<BaseResp>sendLoginCode(@Body RequestBody params);

    //校验人脸
    @POST("app/school/faceCompare")
    @Multipart
    Observable<Resp<Boolean>> compareFace(@PartMap() Map<String, RequestBody> param, @Part MultipartBody.Part image);

    /**
     * Posts to the same path as compareFace, but as a form instead of multipart: both images
     * travel as text fields named avatar and image. Retrofit URL-encodes each field value, so
     * characters common in base64 text such as '+', '/' and '=' are percent-escaped in the body,
     * making it larger than the raw string. A null argument drops that field from the form. The
     * reply decodes into Resp<Boolean>, the same type compareFace returns, so callers can handle
     * both variants alike.
     */
    @POST("app/school/faceCompare")
    @FormUrlEncoded
    Observable<Resp<Boolean>>compareFacebase64(@Field("avatar")String avatar,@Field("image")String image);

    //上传图片
    @POST("app/oss/uploadImage")
    @Multipart
    Observable<Resp<String>> getImageUrlByImage(@Part MultipartBody.Part multipartFile);

    //批量上传图片
    @POST("app/oss/uploadBatch")
    @Multipart
    Observable<Resp<List<String>>> uploadImages(@Part List<MultipartBody.Part> multipartFiles);

    //支付宝支付
    @POST("app/pay/payByAlipay")
    Observable<Resp<String>> payByAlipay(@Body RequestBody params);

    /**
     * Starts a WeChat payment from a caller-built RequestBody. The reply is decoded as a map from
     * string keys to string values, and the caller reads from it whatever keys the payment step
     * needs. By contrast, payByAlipay returns its payment data as one String. Either way, the
     * Observable does nothing until it is subscribed. Each subscription sends a separate request.
     */
    @POST("app/pay/payByWxpay")
    Observable<Resp<HashMap<String,String>>>payByWxpay(@Body RequestBody params);

    //查询位置信息
    @GET("app/Test/getLocation")
    Observable<Resp<ResultMapLocationInfoBean>>searchNearByStudents(@QueryMap Map<String, Object> param);

    //查询会员用户
    @POST("app/pay/queryVipUser")
    Observable<Resp<List<String>>>queryPayUsers(@Body RequestBody params);

}
