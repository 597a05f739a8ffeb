/*
 * Drives the challenge home page. On view creation it reads the category and title from the
 * arguments and resolves a material id, first from MaterialStorage and otherwise through
 * MaterialListPresenter. It also requests the user's PK stats from UserPkInfoPresenter. Both
 * challenge buttons store a mode in selectedMode and then call loadHomework, and onHomeworkChecked
 * reads that mode to pick the next screen, so the mode is always set before the request goes out.
 * Presenter callbacks fill materialId and the day/count labels, and onDestroyView detaches all
 * three presenters.
 */
package com.lorlanex.android.tiku.ui.challengequestions

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.lorlanex.android.account.entity.User
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.tiku.activity.brushquestion.BrushQuestionActivity
import com.lorlanex.android.tiku.activity.brushquestion.presenter.QuestionPresenter
import com.lorlanex.android.tiku.activity.brushquestion.presenter.QuestionView
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.brush.entity.OpPkAnswerInfo
import com.lorlanex.android.tiku.data.brush.entity.UserPkInfo
import com.lorlanex.android.tiku.model.wrapper.Homework
import com.lorlanex.android.tiku.presenter.MaterialListPresenter
import com.lorlanex.android.tiku.presenter.TikuPresenterContracts
import com.lorlanex.android.tiku.storage.MaterialStorage
import com.lorlanex.android.tiku.storage.bean.Materiale
import com.lorlanex.android.tiku.ui.challengequestions.match.ChallengeMatchActivity
import com.lorlanex.android.tiku.ui.rank.RankActivity
import com.lorlanex.android.tiku.utils.UserHelper
import com.tanodxyz.itext722g.R
import com.yy.android.educommon.log.Logger
import app.ui.binding.FragmentChallengeHomeBinding
import app.pk.UserPkInfoContract
import app.pk.UserPkInfoPresenter

class ChallengeHomeFragment : AppScreenAutoBaseFragment(), UserPkInfoContract.View, QuestionView.View, TikuPresenterContracts.MaterialView {

    companion object Factory {
        @JvmStatic
        fun createInstance(categoryId: Int, pageTitle: String): ChallengeHomeFragment {
            val args = Bundle()
            args.putInt("extra_category_id", categoryId)
            args.putString("extra_page_title", pageTitle)
            val fragment = ChallengeHomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var categoryId = 0
    private lateinit var pageTitle: String
    private var materialId: Long = 0

    // 5 进入单机刷题，6 进入挑战匹配
    private var selectedMode = 6


    private lateinit var presenterImpl: UserPkInfoPresenter
    private lateinit var questionPresenter: QuestionView<QuestionView.View>
    private lateinit var materialPresenter: TikuPresenterContracts.PageStatusView<TikuPresenterContracts.MaterialView>

    lateinit var binding: FragmentChallengeHomeBinding

    /**
     * Each label shrinks only its trailing unit character to 10dp. For continuousDays = 3 the text
     * is "3天", and the span covers index 1 to 2, so just 天 is smaller.
     */
    private fun showCounts(continuousDays: Int, todayCounts: Int) {
        binding.daysText.text = SpannableStringBuilder(continuousDays.toString()).apply {
            append("天")
            setSpan(AbsoluteSizeSpan(DensityUtils.dp2px(10f)), this.toString().length - 1, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.countsText.text = SpannableStringBuilder(todayCounts.toString()).apply {
            append("场")
            setSpan(AbsoluteSizeSpan(DensityUtils.dp2px(10f)), this.toString().length - 1, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentChallengeHomeBinding.inflate(inflater)
        materialPresenter = MaterialListPresenter(ApiFactory.getInstance().getJApi())
        materialPresenter.onAttach(this)

        presenterImpl = UserPkInfoPresenter(ApiFactory.getInstance().getJApi())
        presenterImpl.onAttach(this)

        val args = arguments
        if (args != null) {
            categoryId = args.getInt("extra_category_id")
            pageTitle = args.getString("extra_page_title") ?: ""
            // The first cached material for the category supplies the id; later entries are
            // ignored.
            val prevMaterials = MaterialStorage.getInstance().getMaterialsByCategory(categoryId.toString())
            if (prevMaterials != null && prevMaterials.size > 0) {
                materialId = prevMaterials[0].id
            }
            // The network lookup runs only when the cache gave no positive id. Until showMaterials
            // answers, clicks send materialId as it stands, which may still be 0.
            if (materialId <= 0) {
                materialPresenter.showPageStatus(UserHelper.getAuthorization(), categoryId)
            }
        }
        // 匹配挑战
        binding.challengePkText.setOnClickListener {
            selectedMode = 6
            // The lambda reads questionPresenter only when tapped, and by then the assignment just
            // below has already run.
            questionPresenter.loadHomework(UserHelper.getAuthorization(),categoryId,materialId,"0,1,2,3,4",1)
        }
        questionPresenter = QuestionPresenter()
        questionPresenter.onAttach(this)


        // 单机挑战
        binding.challengeSingleMachineText.setOnClickListener {
            selectedMode = 5
            questionPresenter.loadHomework(UserHelper.getAuthorization(),categoryId,materialId,"0,1,2,3,4",1)
        }
        // 单机排行
        binding.singleMachineRankText.setOnClickListener {
            // The rank types 5 and 6 are the same numbers used for selectedMode.
            RankActivity.launch(requireActivity(), 5)
        }
        // 挑战排行
        binding.challengeRankText.setOnClickListener {
            RankActivity.launch(requireActivity(), 6)
        }

        // The avatar is loaded only for a known user while the fragment has an activity; the
        // nickname is set either way.
        val user: User? = UserHelper.getUser(activity)
        if (user != null) {
            activity?.let {
                Glide.with(it).load(user.face).error(R.mipmap.default_ic_avatar)
                        .into(binding.avatarImage)
            }
        }
        binding.userNameText.text = UserHelper.getNickname()

        // 加载页面信息
        presenterImpl.loadUserPkInfo(UserHelper.getAuthorization(), categoryId)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenterImpl.onDetach()
        materialPresenter.onDetach()
        questionPresenter.onDetach()
    }

    /**
     * continuousCount fills the days label and successCount fills the matches label.
     */
    override fun onPkInfoLoaded(info: UserPkInfo) {
        showCounts(info.continuousCount, info.successCount)
    }

    override fun onActivityUnavailable(error: Throwable?) {
        ToastUtils2.showToast(activity, "活动暂未开启")
    }

    /**
     * Null or empty results leave the current materialId untouched.
     */
    override fun showMaterials(materials: List<Materiale>?) {
        if (!materials.isNullOrEmpty()) {
            materialId = materials[0].id
        }
    }

    /**
     * Any presenter error resets both labels to "0天" and "0场" besides logging.
     */
    override fun onError(error: Throwable) {
        showCounts(0, 0)
        Logger.e(this, " onError ", error)
    }

    /**
     * A null homework shows the toast. Any mode other than 5 or 6 does nothing.
     */
    override fun onHomeworkChecked(homework: Homework?, info: OpPkAnswerInfo?) {
        if (homework != null) {
            if (selectedMode == 5) {
                BrushQuestionActivity.start(requireActivity(), categoryId, materialId,pageTitle)
            }else if(selectedMode == 6){
                ChallengeMatchActivity.launch(requireActivity(), categoryId, materialId,pageTitle)
            }
        } else {
            ToastUtils2.showToast(activity, "活动暂未开启")
        }
    }

    /**
     * Loading callbacks are left empty, so no progress UI appears during requests.
     */
    override fun showLoadingView() {}

    override fun hideLoadingView() {}

}
