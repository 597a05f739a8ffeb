package com.zaltenex.newclass.faq.fragment.course

import com.zaltenex.newclass.base.AppBaseFragment

/**
 * The questions-and-answers page of a course detail page; each kind of course (recorded, live,
 * combined) has its own list of the course's questions.
 */
abstract class FAQCourseListFragment : AppBaseFragment()
