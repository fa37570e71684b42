/*
 * Holds the face info and face attributes for one detected face and can produce a separate copy of
 * them through clone. The copy is built field by field: a fresh FaceAttribute gets a copied skin
 * threshold array, landmark arrays passed through ArrayUtils.a, and the eye and expression values
 * assigned directly. faceInfo is passed through CMCVInfoHelper.a.
 */
package app.vision;

import androidx.annotation.NonNull;

import java.util.Arrays;

import com.galravan.camera.util.ArrayUtils;
import com.galravan.camera.util.CMCVInfoHelper;
import com.cosmoscv.SingleFaceInfo;
import com.cosmoscv.videoprocessor.FaceAttribute;

/**
 * 人脸数据
 */
public class FaceData implements Cloneable {
    // 人脸信息
    public SingleFaceInfo faceInfo;
    // 人脸属性
    public FaceAttribute faceAttribute;

    @Override
    @NonNull
    public FaceData clone() {
        // Built with new rather than super.clone(), so the result is always a plain FaceData, and
        // any field not set below keeps its default.
        FaceData faceData = new FaceData();
        // A null faceAttribute stays null in the copy.
        if (faceAttribute != null) {
            faceData.faceAttribute = new FaceAttribute();
            // A null array is kept as null instead of being passed to Arrays.copyOf, which would
            // throw on it; otherwise later writes to the source array's elements do not reach the
            // copy.
            faceData.faceAttribute.skin_threshold_ = faceAttribute.skin_threshold_ == null ? null : Arrays.copyOf(faceAttribute.skin_threshold_, faceAttribute.skin_threshold_.length);
            faceData.faceAttribute.warped_landmarks68_ = ArrayUtils.a(faceAttribute.warped_landmarks68_);
            faceData.faceAttribute.warped_landmarks96_ = ArrayUtils.a(faceAttribute.warped_landmarks96_);
            faceData.faceAttribute.warped_landmarks104_ = ArrayUtils.a(faceAttribute.warped_landmarks104_);
            faceData.faceAttribute.warped_landmarks240_ = ArrayUtils.a(faceAttribute.warped_landmarks240_);
            faceData.faceAttribute.warped_landmarks106_ = ArrayUtils.a(faceAttribute.warped_landmarks106_);
            faceData.faceAttribute.left_eye_close_prob_ = faceAttribute.left_eye_close_prob_;
            faceData.faceAttribute.right_eye_close_prob_ = faceAttribute.right_eye_close_prob_;
            faceData.faceAttribute.expression_ = faceAttribute.expression_;
        }
        // Unlike faceAttribute, faceInfo is not null-checked here before it is passed on.
        faceData.faceInfo = CMCVInfoHelper.a(this.faceInfo);
        return faceData;
    }
}
