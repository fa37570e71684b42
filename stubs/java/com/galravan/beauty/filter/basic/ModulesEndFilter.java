// Stand-in for the Cosmos beauty SDK (com.galravan.beauty, not public):
// the last filter of the render chain; its output is the
// processed frame.
package com.galravan.beauty.filter.basic;

import com.galravan.beauty.filter.TextureFilter;

public class ModulesEndFilter extends TextureFilter {
}
