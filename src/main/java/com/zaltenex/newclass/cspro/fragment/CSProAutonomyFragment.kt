package com.zaltenex.newclass.cspro.fragment

import com.lorlanex.android.platform.BaseFragment

/** The self-directed study page of a CSPro home category. */
class CSProAutonomyFragment : BaseFragment()
