/*
 * Enumerates makeup categories with string keys; most keys drop the MAKEUP_ prefix, but STYLE and
 * LUT keep "makeup" joined on.
 */
package app.beauty

enum class MakeupType(val type: String) {
    MAKEUP_BLUSH("blush"),
    MAKEUP_EYEBOW("eyebrow"),
    MAKEUP_EYESHADOW("eyeshadow"),
    MAKEUP_LIP("lip"),
    MAKEUP_FACIAL("facial"),
    MAKEUP_PUPIL("pupil"),
    MAKEUP_STYLE("makeupstyle"),
    MAKEUP_LUT("makeuplut");

}
