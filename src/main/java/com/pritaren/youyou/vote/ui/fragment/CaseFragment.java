/*
 * Shows a fixed list of six sample vote campaigns in a vertically scrolling list. onCreateView
 * inflates the layout, then onViewCreated finds the RecyclerView, gives it a linear layout manager
 * and calls the fill step. That step builds each CaseInfo in code with a list icon, a title, a
 * long description and a detail icon, and hands the whole list to CaseAdapter. Nothing is loaded
 * from storage or the network, so each time the view is created the list is rebuilt from the same
 * literals.
 */
package com.pritaren.youyou.vote.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritaren.youyou.vote.R;
import com.pritaren.youyou.vote.base.BaseFragment;
import com.pritaren.youyou.vote.ui.adapter.CaseAdapter;
import com.pritaren.youyou.vote.ui.bean.CaseInfo;

import java.util.ArrayList;
import java.util.List;

public class CaseFragment extends BaseFragment {

    /**
     * Assigned only in onViewCreated and null before that, so initListData must not run until the
     * view exists.
     */
    private RecyclerView mRecyclerView;

    /**
     * Returns a new fragment with no arguments bundle, so every instance shows the same built-in
     * list.
     */
    public static CaseFragment getInstance() {
        return new CaseFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself, and passing true here would attach it twice.
        return inflater.inflate(R.layout.kingvote_fragment_case, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mRecyclerView = view.findViewById(R.id.rvCaseList);
        // A RecyclerView lays out no items without a layout manager, and LinearLayoutManager's
        // default orientation is vertical.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Must follow both lines above, because initListData dereferences mRecyclerView and relies
        // on the layout manager already being set.
        initListData();
    }

    /**
     * 填充列表数据
     */
    private void initListData(){
        // Entries are appended one after another, so the list given to the adapter holds the six
        // cases in the order they are built below.
        List<CaseInfo> caseList = new ArrayList<>();

        // Each case carries two drawable resource ids, a small icon for the list row and a
        // separate image for the detail view, plus two strings.
        CaseInfo caseInfo1 = new CaseInfo();
        caseInfo1.setListIcon(R.drawable.kingvote_case_list_one_icon);
        caseInfo1.setTitle("绿城佳园“我的父亲母亲”摄影大赛");
        // Descriptions are single strings with their numbered rules run together inline and no
        // line breaks added, so they reach the adapter exactly as written.
        caseInfo1.setSubTitle("1、投票时间为6月12日18:00至6月15日12:00截止；2、投票期间，每人每天可投一次，每次选3幅优秀作品；3、票选结束后，票数最高的前三幅作品奖获得300元--500元价值不等的惊喜奖品，凡参与本次比赛的员工均将获得参与奖一份。");
        caseInfo1.setDetailIcon(R.drawable.kingvote_case_detail_one_icon);
        caseList.add(caseInfo1);

        CaseInfo caseInfo2 = new CaseInfo();
        caseInfo2.setListIcon(R.drawable.kingvote_case_list_two_icon);
        caseInfo2.setTitle("顺联动力创客哒哒美子桃花美人大赛");
        caseInfo2.setSubTitle("参赛三张照片的讲解: 一 个人的艺术照生活照均可。二 顺联动力商城的创客二维码照片。三 哒哒美子品牌的任何照片，（可在商城截图）。 必须按照格式上传照片，否则无效！描述中可以添加顺联动力的广告和自己做顺联动力的心得。活动主题：寻找顺联动力商城最美桃花美人活动目的：推广顺联动力平台，推广自己的商城二维码，寻找热爱生活，热爱美丽的顺联动力家人，让更多的人了解顺联动力商城，了解哒哒美子品牌，懂得顺联动梦，中国梦！活动范围：顺联动力商城创客 顺联动力会员 顺联动力粉丝。活动方式：选手报名后，通过邀请大家投票来决出名次，票数越高名次越靠前活动奖项：一等奖（投票排名第一）获得“哒哒美子桃花美人皇后”的称号，并且获得哒哒美子品牌桃花面膜每月2盒，赠送期限1年，合计24盒哒哒美子品牌桃花面膜！价值1836元。二等奖（投票排名第二）获得“哒哒美子桃花美人公主”的称号，并且获得哒哒美子品牌N7套装一份+哒哒美子桃花面膜3盒，价值713元。三等奖（投票排名第三）获得“哒哒美子桃花美人”的称号，并且获得哒哒美子品牌哒哒美子桃花面膜3盒，价值247元。入围的前十名（投票排名第四名----第十三名）顺联动力家人都能获得哒哒美子品牌桃花深度补水面膜一盒 ，价值69元 。（注意：获奖的顺联家人商城搜索哒哒美子添加客服微信，发送获奖排名截图和收货地址给客服微信。这13位顺联家人在收到奖品后，将使用的视频和照片提供给我们的客服——哒哒小美，还请提供一份哒哒美子桃花面膜产品使用后的心得会，谢谢！） 本活动最终解释权归哒哒美子品牌");
        caseInfo2.setDetailIcon(R.drawable.kingvote_case_detail_two_icon);
        caseList.add(caseInfo2);

        CaseInfo caseInfo3 = new CaseInfo();
        caseInfo3.setListIcon(R.drawable.kingvote_case_list_three_icon);
        caseInfo3.setTitle("成都动物园超级萌宝大赛");
        caseInfo3.setSubTitle("成都动物园2017超级萌宝大赛开始了！给宝宝一个不一样的儿童节！【参加对象】14岁以下的宝宝可参加。（限现场参与活动的宝宝评选）【参加方式】点击我要报名按钮，然后上传宝宝活动照片即可参加，如有疑问请咨询现场工作人员。【投票时间】2017年6月1日至6月4日【奖品领取】2017年6月10日-6月11日在成都动物园同程购票咨询处领取（活动结束后于6月7日在公众号公布获奖名单，请在同程四川游公众号查看详情.联系方式必须填写正确，以便中奖后工作人员及时与你联系，活动严禁刷票行为，针对刷票用户有权不参与评选）【奖品设置】一等奖：苹果ipad（1名）二等奖：步步高点读机（2名）三等奖：抱枕（10名）四等奖：小鱼玩偶（20名）本次活动由同程旅游与成都动物园联合主办，活动最终解释权归同程旅游所有");
        caseInfo3.setDetailIcon(R.drawable.kingvote_case_detail_three_icon);
        caseList.add(caseInfo3);

        CaseInfo caseInfo4 = new CaseInfo();
        caseInfo4.setListIcon(R.drawable.kingvote_case_list_four_icon);
        caseInfo4.setTitle("泽灵教育优秀作文评选");
        caseInfo4.setSubTitle("他们的文笔或许还略显稚嫩，他们的文学技巧或许还不是很娴熟，但他们有一颗爱好文学的种子，有一个文学家的梦想。让我们用欣赏的眼光去鼓励他们，呵护他们，成就他们的美好梦想！各位亲，请动动你们的手，为我们那些可爱的孩子们投上宝贵的一票吧！1.微信投票参与方式：①添加微信公众号“泽灵教育”，回复“投票”2个字进入投票入口；②方法：打开微信点击右上角+号，点击公众号，搜索栏输入“泽灵教育”或长按下图识别图中二维码2、微信投票评选活动规则   ①活动不设评委，微信投票结果确定最受欢迎作品；   ②活动公平公正，拒绝一切刷票行为。IP或数据异常者，主办方有权无条件取消      其参赛资格！    ③每个微信号每天可给您最喜欢的作品投票1次；    ④本次活动最终解释权归“泽灵教育”微信平台所有。3、微信投票评选奖项设置    一等奖2名：泽灵教育500元现金优惠+精美自行车一辆    二等奖5名：泽灵教育300元现金优惠+精美电话手表一部    三等奖10名：泽灵教育100元现金优惠+精美书包一只    优秀奖：精美杯子一只   启东泽灵教育精品课程幼小衔接：高效拼音、数学思维、儿童画、硬笔小学：作文、阅读、英语、数学初中：作文与阅读、数学、英语、物理、化学高中：数学、英语、物理、化学欢迎各位家长前来咨询，均有好礼相送！秋季午托、晚托班同步招生中！");
        caseInfo4.setDetailIcon(R.drawable.kingvote_case_detail_four_icon);
        caseList.add(caseInfo4);

        CaseInfo caseInfo5 = new CaseInfo();
        caseInfo5.setListIcon(R.drawable.kingvote_case_list_list_five_icon);
        caseInfo5.setTitle("壹舟杯”首届硬笔书法大赛网络投票");
        caseInfo5.setSubTitle("1：每个微信每天只能投1票，刷票一旦查实取消参赛权(如果出现数据异常，账户被冻结，请联系后台进行申诉）2：票选活动将于2017年11月27日15:00截止3：复赛评分由专业评分（占据70%）和人气网络投票（30%）组成，网络评分规格如下     1-5名 获得30分     6-10名获得29.5分       ...................     96-100名获得20分如出现总分相同的情况下，以专业评分优先，如果专业评分相同的情况下，以实际投票数决定。4：幼儿组（二年级以下）一等奖2名（价值1399小天才电话手表+证书+奖杯），二等奖5名（价值499飞利浦护眼台灯+证书+奖杯），三等奖10名（价值199优姿笔+证书+奖杯）;可用铅笔或者水笔。少年组（三年级-六年级）一等奖3名（价值1399小天才电话手表+证书+奖杯），二等奖9名（价值499飞利浦护眼台灯+证书+奖杯），三等奖18名（价值199优姿笔+证书+奖杯）;只能用水笔。青少年组（初中以上）一等奖1名（价值1399华为运动手环+证书+奖杯），二等奖1名（价值499飞利浦护眼台灯+证书+奖杯），三等奖1名（价值199优姿笔+证书+奖杯）;只能用水笔。名各组别设优秀奖若干名，将授予“首届壹舟杯硬笔书法比赛”荣誉证书。本活动最终解释权归壹舟字根书法公司所有。");
        caseInfo5.setDetailIcon(R.drawable.kingvote_case_detail_five_icon);
        caseList.add(caseInfo5);

        CaseInfo caseInfo6 = new CaseInfo();
        caseInfo6.setListIcon(R.drawable.kingvote_case_list_six_icon);
        caseInfo6.setTitle("剑侠女神-武林第一美女");
        caseInfo6.setSubTitle("【决赛时间】2017年11月22日 11:00 - 2017年11月23日 18:00【投票规则】每个微信账号限投一票；点击“全部投票”可查看所有参赛选手，查找指定选手可搜索选手编号；点击选手图片查看选手信息及参赛宣言；点击“当前排名”可查看当前投票情况。【决赛奖励】(1)决赛投票总数排2-10奖励参赛玩家：随机4级魂石宝箱*1、称号·武林十大美女（1年，附专属特效）、聊天前缀·武林十大美女（1年）、武林十大美女专属头像亲友玩家：随机4级魂石宝箱*1(2)双冠军（决赛冠军+官选冠军）参赛玩家：4级魂石任选箱*1、称号·武林第一美女（1年，附专属特效）、聊天前缀·武林第一美女（1年）、武林十大美女专属头像亲友玩家：4级魂石任选箱*1【活动说明】(1)决赛奖励发放时间：11月24日-11月27日(2)本活动最终解释权归《剑侠情缘新马》运营团队所有。");
        caseInfo6.setDetailIcon(R.drawable.kingvote_case_detail_six_icon);
        caseList.add(caseInfo6);

        // A new adapter is built every time the view is created. Because this runs from
        // onViewCreated, the fragment is attached and getContext() returns a context here.
        CaseAdapter adapter = new CaseAdapter(getContext(), caseList);
        // The adapter is set only after all six entries are added, so the list is complete before
        // the RecyclerView first asks for items.
        mRecyclerView.setAdapter(adapter);

    }
}
