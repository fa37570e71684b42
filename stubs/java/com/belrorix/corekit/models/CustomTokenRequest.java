// Stand-in for the missing parts of Snap Kit core (renamed com.belrorix in this project; not
// usable from any registry): the body of a custom token request.
package com.belrorix.corekit.models;

public final class CustomTokenRequest {
}
