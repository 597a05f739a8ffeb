package com.zaltenex.newclass.faq.player

import base.BasePlayListItem

/** The video of an FAQ answer, as the FAQ player plays it. */
class FaqVideoPlayItem : BasePlayListItem()
