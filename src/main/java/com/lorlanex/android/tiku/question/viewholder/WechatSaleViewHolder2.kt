package com.lorlanex.android.tiku.question.viewholder

import binding.WechatSaleBinding2

/**
 * The bar row (view types 8 and 9) between a question's stem and its answer area; it shows no data.
 */
class WechatSaleViewHolder2(val binding: WechatSaleBinding2) : QuestionViewHolder(binding.root)
