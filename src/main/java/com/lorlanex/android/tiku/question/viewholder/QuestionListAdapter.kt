/*
 * Turns a sectioned list of question items into RecyclerView rows by mapping each integer view
 * type to a view-binding layout and a matching holder, and supports partial refresh through keyed
 * payloads. Callers first assign the listener fields, since onCreateViewHolder passes their
 * current values into each new holder. To refresh one row, a caller uses notifyKeyChanged, which
 * posts a payload notification and records a key in updateKeys. The payload form of
 * onBindViewHolder then rebinds a holder only when a pending key matches its type, and drops that
 * key. The adapter also answers every AdapterStateProvider query by forwarding it to
 * onStatusGetter.
 */
package com.lorlanex.android.tiku.question.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import ui.binding.AccuracyStatsBinding
import ui.binding.AiAnalysisBinding
import ui.binding.AnalyzeAnswerBinding
import ui.binding.AnalyzeYesNoBinding
import databinding.ItemSingleChoiceFillBlankBinding
import ui.binding.ChoiceMultiBinding
import databinding.ItemChoiceOptionBinding
import ui.binding.ChoiceSingleBinding
import ui.binding.FillAnswerBinding
import ui.binding.ItemAiAnalysisBinding
import ui.binding.ItemAnalyzeBinding
import ui.binding.ItemTopicBinding
import ui.binding.LayoutBannerListBinding
import ui.binding.ManualScoreBinding
import databinding.ItemNoteCommentBinding
import databinding.ItemNoteVisibilityBinding
import ui.binding.PlainTextBinding
import databinding.ItemPublishBinding
import ui.binding.QuestionTextBinding
import ui.binding.QuestionTitleBinding
import ui.binding.QuestionTitleBinding2
import ui.binding.ShortAnswerBinding
import ui.binding.SubjectAnswerBinding
import ui.binding.TextAnswerBinding
import ui.binding.WechatSaleBinding
import binding.WechatSaleBinding2
import callback.AnalyzeActionListener
import listener.ConfirmClickListener
import callback.FillBlankClickListener
import callback.ManualScoreListener
import listener.OnTopicActionListener
import callback.PlayerHost
import callback.QuestionTitleClickListener
import com.lorlanex.android.platform.widgets.BaseSectionAdapter
import com.lorlanex.android.platform.widgets.BaseViewHolder
import com.lorlanex.android.tiku.comment.listener.OnNoteItemEventListener
import com.lorlanex.android.tiku.question.listener.IUploadImageListener
import com.lorlanex.android.tiku.question.model.AdapterUpdateKey.KEY_UPDATE_TK_ADDWECHAT
import com.lorlanex.android.tiku.question.model.AdapterUpdateKey.KEY_UPDATE_TK_ANALYZE_ANSWER_ANALYZE
import com.lorlanex.android.tiku.question.model.AdapterUpdateKey.KEY_UPDATE_TK_BANNER
import com.lorlanex.android.tiku.question.model.AdapterUpdateKey.KEY_UPDATE_TK_KNOWLEDGE
import com.lorlanex.android.tiku.question.model.AdapterUpdateKey.KEY_UPDATE_TK_ONETOOTHER
import com.lorlanex.android.tiku.question.model.AdapterUpdateKey.KEY_UPDATE_TK_QUESTION_NOTE_EMPTY
import com.lorlanex.android.tiku.question.model.AdapterUpdateKey.KEY_UPDATE_TK_QUESTION_STATISTICS
import com.lorlanex.android.tiku.question.model.AdapterUpdateKey.KEY_UPLOAD_TK_QUESTION_COMPLETE
import com.lorlanex.android.tiku.question.model.AdapterUpdateKey.KEY_UPLOAD_TK_QUESTION_PROGRESS
import com.lorlanex.android.tiku.question.subject.SubjectPicLayout
import com.lorlanex.android.tiku.question.viewholder.analyze.AccuracyStatsViewHolder
import com.lorlanex.android.tiku.question.viewholder.analyze.AiAnalysisViewHolder
import com.lorlanex.android.tiku.question.viewholder.analyze.AiAnalysisViewHolder2
import com.lorlanex.android.tiku.question.viewholder.analyze.AnalyzeAnswerViewHolder
import com.lorlanex.android.tiku.question.viewholder.analyze.AnalyzeContentViewHolder
import com.lorlanex.android.tiku.question.viewholder.analyze.AnalyzeViewHolder
import com.lorlanex.android.tiku.question.viewholder.analyze.AnalyzeYesNoViewHolder
import com.lorlanex.android.tiku.question.viewholder.analyze.BannerListViewHolder
import com.lorlanex.android.tiku.question.viewholder.analyze.FromOneToOneViewHolder
import com.lorlanex.android.tiku.question.viewholder.analyze.ManualScoreViewHolder
import com.lorlanex.android.tiku.question.viewholder.analyze.SubjectAnswerViewHolder
import com.lorlanex.android.tiku.question.viewholder.analyze.WechatSaleViewHolder
import com.lorlanex.android.tiku.question.viewholder.choice.BaseQuestionChoiceTypeViewHolder
import com.lorlanex.android.tiku.question.viewholder.choice.ChoiceOptionViewHolder
import com.lorlanex.android.tiku.question.viewholder.choice.MultiChoiceViewHolder
import com.lorlanex.android.tiku.question.viewholder.choice.SingleChoiceFillBlankViewHolder
import com.lorlanex.android.tiku.question.viewholder.choice.SingleChoiceViewHolder
import com.lorlanex.android.tiku.question.viewholder.note.NoteCommentViewHolder
import com.lorlanex.android.tiku.question.viewholder.note.NoteVisibilityViewHolder
import com.lorlanex.android.tiku.question.viewholder.note.PublishViewHolder
import com.yy.android.educommon.log.Logger
import app.ui.fontsize.FontStyleConfig

/**
 * 题干 => 选项 => 答案 => 解析
 */
class QuestionListAdapter(var onStatusGetter: QuestionViewHolder.AdapterStateProvider, val isTransparentBg: Boolean = false) :
        BaseSectionAdapter(), QuestionViewHolder.AdapterStateProvider {

    /**
     * Every listener field below is read only in onCreateViewHolder. A value assigned after a
     * holder exists reaches only holders created afterwards. playerHost is the exception, because
     * it is also read on each attach.
     */
    var choiceListener: BaseQuestionChoiceTypeViewHolder.OnOptionSelectedChangeListener? = null
    var fillAnswerListener: QuestionTypeFillAnswerViewHolder.OptionBlankListener? = null
    /**
     * The same listener instance goes to the option holder, both choice holders and both
     * typed-answer holders, types 2 to 7.
     */
    var analyzeListener: AbstractAnswerViewHolder.AnswersChangedListener? = null

    var noteItemEventListener: OnNoteItemEventListener? = null

    var noteAnalyzeListener: AiAnalysisViewHolder.AiAnalysisListener? = null

    var answerAnalyzeListener: ManualScoreListener? = null

    //笔记输入
    var noteListener: PublishViewHolder.OnPublishClickListener? = null

    var oneToOtherListener: OnTopicActionListener? = null

    var analyzeStatListener: AnalyzeYesNoViewHolder.AnalyzeYesNoListener? = null

    var uploadListener: ConfirmClickListener? = null

    var imageListener: QuestionTitleClickListener? = null

    /**
     * Read in two places: once when a type 12 holder is created, and again each time such a holder
     * is attached. While it is null, both reads are skipped.
     */
    var playerHost: PlayerHost? = null

    var attachListener: AnalyzeActionListener? = null

    var subjectPicListener: SubjectPicLayout.PicUploadCallback? = null

    var bannerListener: FillBlankClickListener? = null

    /**
     * Holds keys whose payload bind has not yet run. As a set, it merges duplicate adds: two
     * notifyKeyChanged calls with the same key before any bind leave one entry. The first matching
     * payload bind removes it, so a second holder of that type bound by payload in the same pass
     * finds no key and is not updated.
     */
    private val updateKeys = LinkedHashSet<String>()

    /**
     * notifyItemChanged only schedules the rebind for a later layout pass, so the key added right
     * after it is already present when the payload bind runs. If payload is null, RecyclerView
     * does a full bind with empty payloads. The key then stays pending until a later payload bind
     * of a matching holder consumes it.
     */
    fun notifyKeyChanged(
        key: String,
        position: Int, payload: Any?
    ) {
        notifyItemChanged(position, payload)
        updateKeys.add(key)
    }

    /**
     * Only an AnalyzeViewHolder coming on screen notifies the player. Other holders attach with no
     * side effect beyond the base behavior.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is AnalyzeViewHolder) {
            playerHost?.getPlayer()?.onViewAttached()
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Each layout is inflated with attachToParent false, because RecyclerView attaches the item
     * view itself. Numbers not listed, such as 17, 18, 22, 23 and 30 to 35, reach the else branch
     * and throw IllegalArgumentException. An unexpected type therefore fails at creation instead
     * of showing a blank row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val context = parent.context
        return when (viewType) {
            // Type 0 gets a holder with no listeners, so its row has no callbacks wired in.
            0 -> {
                val binding = PlainTextBinding.inflate(LayoutInflater.from(context), parent, false)
                RootBindingViewHolder(binding)
            }
            1 -> {
                val binding =
                        QuestionTitleBinding2.inflate(LayoutInflater.from(context), parent, false)
                QuestionTitleViewHolder2(binding, imageListener)
            }
            2 -> {
                val binding =
                        ItemChoiceOptionBinding.inflate(LayoutInflater.from(context), parent, false)
                ChoiceOptionViewHolder(binding, choiceListener, analyzeListener)
            }
            // Types 3 and 4 share one layout and holder. Unlike the single-choice holders, this
            // one also receives uploadListener.
            3, 4 -> {
                val binding =
                        ChoiceMultiBinding.inflate(LayoutInflater.from(context), parent, false)
                MultiChoiceViewHolder(binding, choiceListener, analyzeListener, uploadListener)
            }
            5 -> {
                val binding =
                        ChoiceSingleBinding.inflate(LayoutInflater.from(context), parent, false)
                SingleChoiceViewHolder(binding, choiceListener, analyzeListener)
            }
            6 -> {
                val binding = FillAnswerBinding.inflate(LayoutInflater.from(context), parent, false)
                QuestionTypeFillAnswerViewHolder(
                    binding,
                    fillAnswerListener,
                    analyzeListener,
                    uploadListener
                )
            }
            7 -> {
                val binding = TextAnswerBinding.inflate(LayoutInflater.from(context), parent, false)
                TextAnswerViewHolder(binding, fillAnswerListener, analyzeListener, uploadListener)
            }
            // Types 8 and 9 share one layout and holder, which takes no listeners.
            8, 9 -> {
                val binding =
                        WechatSaleBinding2.inflate(LayoutInflater.from(context), parent, false)
                WechatSaleViewHolder2(binding)
            }
            10 -> {
                val binding =
                        AnalyzeAnswerBinding.inflate(LayoutInflater.from(context), parent, false)
                AnalyzeAnswerViewHolder(binding)
            }

            11 -> {
                val binding = AccuracyStatsBinding.inflate(LayoutInflater.from(context), parent, false)
                AccuracyStatsViewHolder(binding)
            }

            12 -> {
                val binding = ItemAnalyzeBinding.inflate(LayoutInflater.from(context), parent, false)
                // The player is fetched once, here. If playerHost is null at creation, this holder
                // is built with a null player, and assigning playerHost later does not change it.
                AnalyzeViewHolder(
                    binding,
                    oneToOtherListener,
                    attachListener,
                    playerHost?.getPlayer()
                )

            }

            13 -> {
                val binding = QuestionTextBinding.inflate(LayoutInflater.from(context), parent, false)
                AnalyzeContentViewHolder(binding)
            }

            14 -> {
                val binding = AiAnalysisBinding.inflate(LayoutInflater.from(context), parent, false)
                AiAnalysisViewHolder(binding, noteAnalyzeListener)
            }

            15 -> {
                val binding =
                        AnalyzeYesNoBinding.inflate(LayoutInflater.from(context), parent, false)
                AnalyzeYesNoViewHolder(binding, analyzeStatListener)
            }

            16 -> {
                val binding =
                        ItemAiAnalysisBinding.inflate(LayoutInflater.from(context), parent, false)
                AiAnalysisViewHolder2(binding)
            }
            19 -> {
                val binding = ItemTopicBinding.inflate(LayoutInflater.from(context), parent, false)
                // Shares oneToOtherListener with the type 12 holder, so both row kinds report
                // topic actions to the same callback.
                FromOneToOneViewHolder(binding, oneToOtherListener)
            }
            20 -> {
                val binding = ItemPublishBinding.inflate(LayoutInflater.from(context), parent, false)
                PublishViewHolder(binding, noteListener)
            }
            21 -> {
                val binding =
                        ItemNoteVisibilityBinding.inflate(LayoutInflater.from(context), parent, false)
                NoteVisibilityViewHolder(binding)
            }
            24 -> {
                val binding =
                        ItemNoteCommentBinding.inflate(LayoutInflater.from(context), parent, false)
                NoteCommentViewHolder(binding, noteItemEventListener)
            }
            25 -> {
                val binding = WechatSaleBinding.inflate(LayoutInflater.from(context), parent, false)
                WechatSaleViewHolder(binding)
            }

            26 -> {
                val binding =
                        LayoutBannerListBinding.inflate(LayoutInflater.from(context), parent, false)
                BannerListViewHolder(binding)
            }

            27 -> {
                val binding =
                        ManualScoreBinding.inflate(LayoutInflater.from(context), parent, false)
                ManualScoreViewHolder(binding, answerAnalyzeListener)
            }
            28 -> {
                val binding =
                        QuestionTitleBinding.inflate(LayoutInflater.from(context), parent, false)
                // Only this holder receives the constructor's isTransparentBg flag, together with
                // imageListener and bannerListener.
                QuestionTitleViewHolder(binding, imageListener, isTransparentBg, bannerListener)
            }
            29 -> {
                val binding =
                    ItemSingleChoiceFillBlankBinding.inflate(LayoutInflater.from(context), parent, false)
                SingleChoiceFillBlankViewHolder(binding, choiceListener)
            }
            36 -> {
                val binding = ShortAnswerBinding.inflate(LayoutInflater.from(context), parent, false)
                // Type 36 is the only holder handled by the upload progress and completion
                // payloads in the payload bind below.
                PhotoUploadAnswerViewHolder(
                    binding,
                    fillAnswerListener,
                    uploadListener,
                    subjectPicListener
                )
            }
            37 -> {
                val binding = SubjectAnswerBinding.inflate(LayoutInflater.from(context), parent, false)
                SubjectAnswerViewHolder(binding)
            }
            else -> throw IllegalArgumentException("不支持的类型 $viewType")
        }
    }


    /**
     * Derives the row's place inside its section, treating getPositionForSection as the section's
     * first flat position. Example: sections of size 3 and 4, position 5. The section is 1 and
     * sectionPosition is 3, so the in-section index is 2. isFirst is false, and isLast checks
     * 3+4-1 = 6, so it is false too; position 6 would be last. A section whose list is null makes
     * the !! throw.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val section = getSectionForPosition(position)
        val sectionPosition = getPositionForSection(section)
        val isFirst = sectionPosition == position
        val listSize = mPairs[section].second!!.size
        val isLast = sectionPosition + listSize - 1 == position

        // Passes the item, the flat position, the index within the section, the two edge flags and
        // the section size, so holders can style first and last rows.
        holder.bind(
            getItem(position),
            position,
            position - sectionPosition,
            isFirst,
            isLast,
            listSize
        )
    }



    /**
     * 局部刷新：只重新绑定通过 notifyKeyChanged 登记过更新 key 的 holder；payloads 为空时走完整绑定
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: List<Any>) {
        // An empty payload list means RecyclerView wants a full rebind, which includes any
        // null-payload notifyKeyChanged. The keyed path below is skipped and updateKeys is left
        // unchanged.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Only the first matching branch runs. A holder type not listed here, or one whose key
            // is not pending, gets nothing on a payload bind and keeps its previous content.
            when {
                (holder is AccuracyStatsViewHolder) and updateKeys.contains(KEY_UPDATE_TK_QUESTION_STATISTICS) -> {
                    (holder as AccuracyStatsViewHolder).bind(getItem(position))
                    // Removing the key after the bind consumes the refresh. A later payload bind
                    // for another stats holder will not redo it unless the key is added again.
                    updateKeys.remove(KEY_UPDATE_TK_QUESTION_STATISTICS)
                }

                (holder is AnalyzeViewHolder) and updateKeys.contains(KEY_UPDATE_TK_ANALYZE_ANSWER_ANALYZE) -> {
                    (holder as AnalyzeViewHolder).bind(getItem(position))
                    updateKeys.remove(KEY_UPDATE_TK_ANALYZE_ANSWER_ANALYZE)
                }

                (holder is FromOneToOneViewHolder) and updateKeys.contains(KEY_UPDATE_TK_ONETOOTHER) -> {
                    (holder as FromOneToOneViewHolder).bind(getItem(position))
                    updateKeys.remove(KEY_UPDATE_TK_ONETOOTHER)
                }
                (holder is AiAnalysisViewHolder2) and updateKeys.contains(KEY_UPDATE_TK_KNOWLEDGE) -> {
                    (holder as AiAnalysisViewHolder2).bind(getItem(position))
                    updateKeys.remove(KEY_UPDATE_TK_KNOWLEDGE)
                }

                (holder is WechatSaleViewHolder) and updateKeys.contains(KEY_UPDATE_TK_ADDWECHAT) -> {
                    (holder as WechatSaleViewHolder).bind(getItem(position))
                    updateKeys.remove(KEY_UPDATE_TK_ADDWECHAT)
                }
                (holder is BannerListViewHolder) and updateKeys.contains(KEY_UPDATE_TK_BANNER) -> {
                    (holder as BannerListViewHolder).bind(getItem(position))
                    updateKeys.remove(KEY_UPDATE_TK_BANNER)
                }
                (holder is NoteVisibilityViewHolder) and updateKeys.contains(KEY_UPDATE_TK_QUESTION_NOTE_EMPTY) -> {
                    (holder as NoteVisibilityViewHolder).bind(true)
                    updateKeys.remove(KEY_UPDATE_TK_QUESTION_NOTE_EMPTY)
                }

                (holder is PhotoUploadAnswerViewHolder) -> {
                    // Only the latest payload is read (a completion posted right after a progress
                    // arrives in the same pass, last). If it is not an UploadImageUpdateInfo, the
                    // method returns without binding anything.
                    val info: IUploadImageListener.UploadImageUpdateInfo =
                            payloads[payloads.size - 1] as? IUploadImageListener.UploadImageUpdateInfo ?: return
                    // Completion is checked before progress. If both keys are pending, only
                    // completion runs and the progress key stays, so a later payload bind of this
                    // holder can still report progress from that bind's payload. When neither key
                    // is pending, this branch matches the holder but does nothing.
                    when {
                        updateKeys.contains(KEY_UPLOAD_TK_QUESTION_COMPLETE) -> {
                            Logger.debug(this, "notifyUploadFileComplete")
                            (holder as PhotoUploadAnswerViewHolder)
                                .notifyUploadFileComplete(
                                    info.questionId,
                                    info.topicId,
                                    info.filePath,
                                    info.data
                                )
                            updateKeys.remove(KEY_UPLOAD_TK_QUESTION_COMPLETE)
                        }
                        updateKeys.contains(KEY_UPLOAD_TK_QUESTION_PROGRESS) -> {
                            // Progress is nullable. A null progress skips the update, yet the key
                            // below is still removed, so that progress notice is dropped.
                            if (info.progress != null) {
                                Logger.debug(this, "notifyUploadFileProgress")
                                (holder as PhotoUploadAnswerViewHolder)
                                    .notifyUploadFileProgress(
                                        info.questionId,
                                        info.topicId,
                                        info.filePath,
                                        info.progress!!
                                    )
                            }
                            updateKeys.remove(KEY_UPLOAD_TK_QUESTION_PROGRESS)
                        }
                    }
                }
            }
        }
    }

    /**
     * Each state query below reads onStatusGetter at call time. Because it is a var, assigning a
     * new provider redirects all later queries, including those from holders that already exist.
     */
    override fun isAnalyzeMode(): Boolean {
        return onStatusGetter.isAnalyzeMode()
    }

    override fun isReciteMode(): Boolean {
        return onStatusGetter.isReciteMode()
    }

    override fun isShowScoreWhenAnalyze(): Boolean {
        return onStatusGetter.isShowScoreWhenAnalyze()
    }

    override fun isCaseType(): Boolean {
        return onStatusGetter.isCaseType()
    }

    /**
     * A null case index from the provider is returned as-is, so callers must handle the absent
     * case.
     */
    override fun getCurrentCaseIndex(): Int? {
        return onStatusGetter.getCurrentCaseIndex()
    }

    override fun getFontStyle(): FontStyleConfig {
        return onStatusGetter.getFontStyle()
    }

    /**
     * Like the other queries, the topic index comes from the provider each time. The adapter keeps
     * no copy of it.
     */
    override fun getTopicIndex(): Int {
        return onStatusGetter.getTopicIndex()
    }
}
