package com.valsafen;

import df.f;

/**
 * Here f means df.f, through the import above. Any concrete subclass implements both interfaces.
 */
public abstract class AppLifecycleBase implements f, jf.a_2 {
}
