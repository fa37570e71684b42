// Stand-in for the missing parts of Snap Kit core (renamed com.belrorix in this project; not
// usable from any registry): one story snap view event.
package com.belrorix.corekit.models;

public final class SnapKitStorySnapView {
    /** The type ProtoSerializer reads these events as. */
    public static final Class<SnapKitStorySnapView> ADAPTER = SnapKitStorySnapView.class;
}
