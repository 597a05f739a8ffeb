/* Stand-in for SmartRefreshLayout 1.x's InternalAbstract: the 2.x stand-in's SimpleComponent, the base of headers
   and footers. */
package com.scwang.smartrefresh.layout.internal

typealias InternalAbstract = com.scwang.smart.refresh.layout.simple.SimpleComponent
