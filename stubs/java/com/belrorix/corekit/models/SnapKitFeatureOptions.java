// Stand-in for the missing parts of Snap Kit core (renamed com.belrorix in this project; not
// usable from any registry): optional features of a session.
package com.belrorix.corekit.models;

public final class SnapKitFeatureOptions {
}
