// Stand-in for the missing parts of Snap Kit core (renamed com.belrorix in this project; not
// usable from any registry): told about token changes of a session.
package com.belrorix.corekit.networking;

public interface TokenListener {
}
