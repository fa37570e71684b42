// Stand-in for the missing parts of Snap Kit core (renamed com.belrorix in this project; not
// usable from any registry): what the core kit gives the other kits.
package com.belrorix.corekit;

public interface CoreComponent {
    KitRegistry kitRegistry();
}
