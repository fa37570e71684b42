/*
 * Sets WebViewActivity's url from the extras of its launch intent.
 */
package com.valsafen.webview

import com.alibaba.android.arouter.facade.template.ISyringe

// Fills the @Autowired url of WebViewActivity from its intent extras, as ARouter's generated class does
class `WebViewActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as WebViewActivity
    // With no extras, or no non-null "url", the field keeps its current value.
    substitute.url = substitute.intent.extras?.getString("url", substitute.url) ?: substitute.url
  }
}
