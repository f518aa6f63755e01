package androidx.camera.camera2.internal;

import android.os.Build;

import androidx.camera.core.impl.F;
import androidx.camera.core.impl.b0;
import androidx.camera.core.impl.d;
import androidx.camera.core.impl.x0;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class X0 {
    /**
     * Option key for the stream use case, typed as long.
     */
    public static final d a;
    /**
     * Maps each use case to the set of capture types that may use it directly.
     */
    public static final HashMap b_4;
    /**
     * Maps each use case to the exact set of capture types that a stream-sharing capture must
     * combine.
     */
    public static final HashMap c;

    // Stream use cases and the capture types each one supports, filled only on API 33+.
    static {
        a = F.a_2.a(long.class, "camera2.streamSpec.streamUseCase");
        b_4 = new HashMap();
        c = new HashMap();
        int n = Build.VERSION.SDK_INT;
        if (n >= 33) {
            HashSet hashSet = new HashSet();
            hashSet.add(x0.b.PREVIEW);
            b_4.put(4L, hashSet);
            HashSet previewAndAnalysis = new HashSet();
            previewAndAnalysis.add(x0.b.PREVIEW);
            previewAndAnalysis.add(x0.b.IMAGE_ANALYSIS);
            b_4.put(1L, previewAndAnalysis);
            HashSet imageCapture = new HashSet();
            imageCapture.add(x0.b.IMAGE_CAPTURE);
            b_4.put(2L, imageCapture);
            HashSet videoCapture = new HashSet();
            videoCapture.add(x0.b.VIDEO_CAPTURE);
            b_4.put(3L, videoCapture);
            HashSet allCaptures = new HashSet();
            allCaptures.add(x0.b.PREVIEW);
            allCaptures.add(x0.b.IMAGE_CAPTURE);
            allCaptures.add(x0.b.VIDEO_CAPTURE);
            c.put(4L, allCaptures);
            HashSet previewAndVideo = new HashSet();
            previewAndVideo.add(x0.b.PREVIEW);
            previewAndVideo.add(x0.b.VIDEO_CAPTURE);
            c.put(3L, previewAndVideo);
        }
    }

    /**
     * Returns null when f already holds n for the option; otherwise it copies f, sets n and wraps
     * the copy. For example, f holding 3 with n = 3 gives null, while n = 4 gives a new config.
     */
    public static androidx.camera.camera2.impl.a_2 a(F f, long n) {
        d option = X0.a;
        if (!f.b(option) || (Long)f.a(option) != n) {
            b0 bundle = b0.P(f);
            bundle.R(option, n);
            return new androidx.camera.camera2.impl.a_2(bundle);
        }
        return null;
    }

    public static boolean b(x0.b captureType, long l, List<x0.b> captureTypes) {
        if (Build.VERSION.SDK_INT < 33) {
            return false;
        }
        // Stream sharing needs the list to match c's set exactly in size and members. For use case
        // 3, [PREVIEW, VIDEO_CAPTURE] passes, while [PREVIEW] fails on size.
        if (captureType == x0.b.STREAM_SHARING) {
            if (!c.containsKey(l)) {
                return false;
            }
            Set set = (Set)c.get(l);
            if (captureTypes.size() != set.size()) {
                return false;
            }
            for (x0.b type : captureTypes) {
                if (set.contains(type)) continue;
                return false;
            }
            return true;
        }
        // Other capture types only need membership; for example, use case 1 accepts IMAGE_ANALYSIS
        // and use case 2 rejects PREVIEW.
        HashMap map = b_4;
        return map.containsKey(l) && ((Set)map.get(l)).contains(captureType);
    }

    public static boolean c(F f, x0.b b) {
        d option;
        // An absent w0.w flag counts as false; when the flag is set, the result is forced to
        // false.
        boolean bl = (Boolean)f.f(androidx.camera.core.impl.w0.w, Boolean.FALSE);
        boolean bl2 = false;
        if (bl) {
            return false;
        }
        option = androidx.camera.core.impl.P.F_2;
        if (!f.b(option)) {
            return false;
        }
        int n = (Integer)f.a(option);
        bl = bl2;
        // The result is true only when the capture type's ordinal is 0 and the option value is 2.
        if (b.ordinal() == 0) {
            bl = bl2;
            if (n == 2) {
                bl = true;
            }
        }
        return bl;
    }
}
