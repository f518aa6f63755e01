/*
 * Decodes 1D barcodes, QR and PDF417 codes from camera frames through a native library and turns
 * each hit into a Payload. The constructor narrows the requested symbology mask to the supported
 * set, validates reader options and configures the native decoder. For each frame, processFrame
 * crops the image, calls one of two native read methods by frame format, parses the returned JSON
 * and maps each barcode to a prefixed payload string. It then fills shared metadata, drops repeats
 * found at overlapping positions in the same frame and adds the rest to the caller's ReadResults.
 * release frees the native decoder.
 */
package com.talbemex.dms.internal.readers.barcodereader;

import android.graphics.Point;
import android.net.Uri;

import com.talbemex.capture.camera.CameraSession;
import com.talbemex.capture.camera.CaptureFrame;
import com.talbemex.capture.camera.FrameFormat;
import com.talbemex.capture.camera.ImagePlane;
import com.talbemex.dms.internal.ReadResults;
import com.talbemex.dms.internal.SdkInitProvider;
import com.talbemex.dms.internal.payload.PayloadHolder;
import com.talbemex.dms.internal.readers.ImageReaderBase;
import com.talbemex.dms.internal.readers.RecentResults;
import com.talbemex.dms.internal.timing.TimedState;
import com.talbemex.dms.internal.timing.TrackerRegistry;
import com.talbemex.dms.payload.Payload;
import com.talbemex.dms.readers.BaseReader;
import com.talbemex.dms.readers.ReaderException;
import com.talbemex.dms.readers.ReaderMetadata;
import com.talbemex.dms.readers.ReaderOptions;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import nativelibs.loader.core.LibraryLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReaderBarcode extends ImageReaderBase {

   /**
    * Symbologies this reader accepts; the constructor sums their masks to limit symbologyMask.
    */
   public static final BaseReader.ImageSymbology[] SUPPORTED_FORMATS = {BaseReader.ImageSymbology.Image_1D_UPCA,
         BaseReader.ImageSymbology.Image_1D_UPCE, BaseReader.ImageSymbology.Image_1D_EAN13,
         BaseReader.ImageSymbology.Image_1D_EAN8, BaseReader.ImageSymbology.Image_1D_Code39,
         BaseReader.ImageSymbology.Image_1D_Code128, BaseReader.ImageSymbology.Image_1D_DataBar,
         BaseReader.ImageSymbology.Image_1D_DataBar_Expanded, BaseReader.ImageSymbology.Image_QRCode,
         BaseReader.ImageSymbology.Image_1D_ITF_GTIN_14, BaseReader.ImageSymbology.Image_1D_ITF_Variable,
         BaseReader.ImageSymbology.Image_PDF417};
   public int imageWidth;
   public int imageHeight;
   /**
    * Every Nth read frame is decoded with invertedRead set; 0, the default, or a negative value
    * turns this off.
    */
   public int invertedReadInterval;
   public DistanceMode distanceMode;
   /**
    * Payloads and regions already reported in the current frame; emptied once each frame's
    * barcodes are handled.
    */
   public final RecentResults barcodeResults;
   /**
    * Counts frames read with image planes while inverted reads are on; it doesn't advance when the
    * interval is 0 or less, because && short-circuits.
    */
   public int frameCounter;
   /**
    * Crop origin in full-image pixels, used to shift decoded corner points back into full-image
    * coordinates.
    */
   public int offsetX;
   public int offsetY;

   /**
    * A bad InvertedReadInterval or ITF_BarcodeMinLength throws ReaderException before the native
    * decoder is created, though the library is already loaded by then.
    */
   public ReaderBarcode(int requestedSymbologies, ReaderOptions options) throws UnsatisfiedLinkError, SecurityException, ReaderException {
      super("Barcode", TrackerRegistry.Category.Barcode, requestedSymbologies, options, SUPPORTED_FORMATS);
      BaseReader.ImageSymbology[] supported = this.supportedSymbologies;
      int mask = 0;
      for (BaseReader.ImageSymbology symbology : supported) {
         mask += symbology.mask;
      }

      // Clears any requested bits outside the supported set's mask.
      symbologyMask &= mask;
      LibraryLoader.getInstance().loadLibrary(SdkInitProvider.Holder.context, "ImageBarcode");
      this.invertedReadInterval = 0;
      this.distanceMode = DistanceMode.Near;
      this.barcodeResults = new RecentResults();
      this.frameCounter = 0;
      if (options != null) {
         String interval = options.getValue("InvertedReadInterval");
         if (interval != null) {
            try {
               // A non-integer value such as "3x" throws ReaderException with the option name
               // formatted into a resource message.
               this.invertedReadInterval = Integer.parseInt(interval);
            } catch (NumberFormatException e) {
               throw new ReaderException(String.format(Locale.US, SdkInitProvider.Holder.context.getResources().getString(-2129919875), "InvertedReadInterval"));
            }
         }
      }

      // Passed to nativeSetOptions as true unless ReaderOptions.optionEquals matches OptionEntry1
      // against "0".
      boolean optionEnabled = !ReaderOptions.optionEquals(options, "OptionEntry1", "0");

      String distance;
      if (options == null) {
         // Missing options or a missing key become an empty string, which matches no case and
         // gives Near.
         distance = "";
      } else {
         distance = options.getValue("TraditionalBarcodeReadDistance");
         if (distance == null) {
            distance = "";
         }
      }

      byte distanceIndex;
      resolved: {
         // Matches on hashCode first and confirms with equals, so a different string with an equal
         // hash still falls through to -1.
         switch(distance.hashCode()) {
         case -823648307:
            if (distance.equals("Distance_Far")) {
               distanceIndex = 0;
               break resolved;
            }
            break;
         case -610198492:
            if (distance.equals("Distance_FullRange")) {
               distanceIndex = 1;
               break resolved;
            }
            break;
         case 236948018:
            if (distance.equals("Distance_Near")) {
               distanceIndex = 2;
               break resolved;
            }
         }

         distanceIndex = -1;
      }

      // Distance_Far gives Far, Distance_FullRange gives Both, and Distance_Near or any other
      // value gives Near.
      switch(distanceIndex) {
      case 0:
         this.distanceMode = DistanceMode.Far;
         break;
      case 1:
         this.distanceMode = DistanceMode.Both;
         break;
      default:
         this.distanceMode = DistanceMode.Near;
      }

      // Far and Both reads are capped at a fixed 10 frames per second; Near leaves frameRate
      // unchanged.
      if (this.distanceMode != DistanceMode.Near) {
         frameRate = TrackerRegistry.Rate.FixedRate_10fps;
      }

      int itfMinLength = ReaderOptions.getInt(options, "ITF_BarcodeMinLength", 10);
      // Accepts even lengths from 8 to 24: the default 10 passes, while 9 or 26 throws
      // ReaderException.
      if (itfMinLength >= 8 && 24 >= itfMinLength && itfMinLength % 2 == 0) {
         this.offsetX = 0;
         this.offsetY = 0;
         // Base initialization runs before the native decoder exists. nativeSetOptions needs the
         // pointer that nativeInitialize returns and receives the DistanceMode ordinal, so Near,
         // Far and Both are sent as 0, 1 and 2.
         super.initialize();
         this.nativePointer = this.nativeInitialize(this.symbologyMask);
         this.nativeSetOptions(this.nativePointer, optionEnabled, this.distanceMode.ordinal(), itfMinLength);
      } else {
         throw new ReaderException(String.format(Locale.US, SdkInitProvider.Holder.context.getResources().getString(-2129919875), "ITF_BarcodeMinLength"));
      }
   }

   private native long nativeInitialize(int symbologyMask);

   private native void nativeUninitialize(long pointer);

   private native void nativeSetOptions(long pointer, boolean optionEnabled, int distanceMode, int itfMinLength);

   private native String nativeReadImageP(long pointer, Object plane0, Object plane1, Object plane2, int width, int height, int rowStride0, int pixelStride0, int rowStride1, int pixelStride1, int offsetX, int offsetY, int cropWidth, int cropHeight, int format, boolean invertedRead, int orientation);

   private native String nativeReadImageSP(long pointer, Object plane, int width, int height, int stride, int offsetX, int offsetY, int cropWidth, int cropHeight, int format, boolean invertedRead, int orientation);

   @Override
   public final void processFrame(ReadResults results, CaptureFrame frame, int orientation, boolean force) {
      // Camera info is fetched once, on the first frame; if no session is current then, it stays
      // unset and isn't retried.
      if (!this.cameraInfoLoaded) {
         CameraSession session = CameraSession.current;
         if (session != null) {
            this.cameraInfo = session.getCameraInfo();
         }

         this.cameraInfoLoaded = true;
      }

      ReaderMetadata metadata = this.metadata;
      ((HashMap) metadata.values).clear();
      FrameFormat format = frame.format;
      if (format == FrameFormat.SENSOR_RAW) {
         return;
      }

      if (this.shouldRead() || force) {
         TimedState reading = new TimedState(this.frameTime, TimedState.ReadState.Reading);
         this.imageWidth = frame.width;
         this.imageHeight = frame.height;
         this.offsetX = this.getCropX(this.imageWidth);
         int cropY = this.getCropY(this.imageHeight);
         // Rounds the crop top up to an even row: 5 becomes 6, 4 stays 4.
         this.offsetY = cropY + cropY % 2;
         String result;
         // Frames whose data isn't an ImagePlane array produce no result string and so no
         // barcodes.
         if (frame.data instanceof ImagePlane[]) {
            ImagePlane[] planes = (ImagePlane[]) frame.data;
            // YUV420P frames pass three planes with their row and pixel strides; every other
            // format passes only the first plane with frame.stride.
            if (FrameFormat.YUV420P != format) {
               int width = frame.width;
               int cropWidth = this.getCropWidth(width);
               int cropHeight = this.getCropHeight(this.imageHeight);
               int formatCode = getFormatCode(format);
               // With an interval of 3, the 3rd, 6th and 9th counted frames are read inverted.
               boolean invertedRead = this.invertedReadInterval > 0 && ++this.frameCounter % this.invertedReadInterval == 0;
               result = this.nativeReadImageSP(this.nativePointer, planes[0].buffer, width, frame.height, frame.stride, this.offsetX, this.offsetY, cropWidth, cropHeight, formatCode, invertedRead, orientation);
            } else {
               long pointer = this.nativePointer;
               ByteBuffer plane0 = planes[0].buffer;
               ByteBuffer plane1 = planes[1].buffer;
               ByteBuffer plane2 = planes[2].buffer;
               int rowStride0 = planes[0].rowStride;
               int pixelStride0 = planes[0].pixelStride;
               int rowStride1 = planes[1].rowStride;
               int pixelStride1 = planes[1].pixelStride;
               int width = frame.width;
               int cropWidth = this.getCropWidth(width);
               int cropHeight = this.getCropHeight(this.imageHeight);
               int formatCode = getFormatCode(format);
               boolean invertedRead;
               if (this.invertedReadInterval > 0 && ++this.frameCounter % this.invertedReadInterval == 0) {
                  invertedRead = true;
               } else {
                  invertedRead = false;
               }

               result = this.nativeReadImageP(pointer, plane0, plane1, plane2, width, frame.height, rowStride0, pixelStride0, rowStride1, pixelStride1, this.offsetX, this.offsetY, cropWidth, cropHeight, formatCode, invertedRead, orientation);
            }
         } else {
            result = null;
         }

         // finish returns the Reading time, which is stored as Elapsed_Barcode only when
         // recordMetrics is set.
         long elapsed = this.timeTracker.finish(reading);
         if (this.recordMetrics) {
            metadata.put("Elapsed_Barcode", elapsed);
         }

         TimedState buffering = new TimedState(0L, TimedState.ReadState.Buffering);
         parsing: {
            // The string must be a JSON object with barcodes and perfdata arrays and an integer
            // frame. If any of these is missing or malformed, the stack trace is printed and no
            // barcode from this frame is reported.
            if (result != null) {
               ArrayList<BarcodeResult> barcodes = new ArrayList<>();
               ArrayList<PerfData> perfData = new ArrayList<>();
               try {
                  JSONObject response = new JSONObject(result);
                  JSONArray barcodeArray = response.getJSONArray("barcodes");
                  JSONArray perfArray = response.getJSONArray("perfdata");
                  for (int index = 0; index < barcodeArray.length(); index++) {
                     // Entries that fromJson can't turn into a BarcodeResult come back null and
                     // are skipped.
                     BarcodeResult parsed = BarcodeResult.fromJson(barcodeArray.getJSONObject(index));
                     if (parsed != null) {
                        barcodes.add(parsed);
                     }
                  }

                  for (int index = 0; index < perfArray.length(); index++) {
                     PerfData entry = new PerfData();
                     JSONObject perfObject = perfArray.getJSONObject(index);
                     // A perf entry is kept only if operation, time and success are all integers;
                     // the values themselves aren't stored.
                     try {
                        perfObject.getInt("operation");
                        perfObject.getInt("time");
                        perfObject.getInt("success");
                     } catch (JSONException e) {
                        e.printStackTrace();
                        continue;
                     }

                     perfData.add(entry);
                  }

                  // Read only to require the key; a missing frame value discards the whole
                  // response.
                  response.getInt("frame");
               } catch (JSONException e) {
                  e.printStackTrace();
                  break parsing;
               }

               if (barcodes.size() != 0) {
                  Iterator<BarcodeResult> iterator = barcodes.iterator();
                  RecentResults recent = this.barcodeResults;

                  nextBarcode:
                  while (iterator.hasNext()) {
                     BarcodeResult barcode = iterator.next();
                     Corners corners = barcode.corners;
                     // Empty corner lists are treated like none, so no ReadRegion is set for this
                     // barcode.
                     if (corners == null || ((ArrayList) corners.points).size() == 0) {
                        corners = null;
                     }

                     String value = barcode.value;
                     QrContent content = new QrContent(value);
                     Enum symbology = barcode.symbology;
                     // For QR codes the value becomes QrContent's uri as a string when it has one,
                     // otherwise its text.
                     if (symbology == BaseReader.ImageSymbology.Image_QRCode) {
                        Uri uri = content.uri;
                        if (uri != null) {
                           value = uri.toString();
                        } else {
                           value = content.text;
                        }
                     }

                     String payloadString;
                     // Undefined and any ordinal outside 1 to 12 get the OTHER prefix.
                     if (symbology == BaseReader.Symbology.Undefined) {
                        payloadString = "Barcode.OTHER.DEFAULT.v0." + value;
                     } else {
                        // The mapping depends on ImageSymbology's declaration order: a symbology
                        // with ordinal 3 and value 4006381333931 becomes
                        // Barcode.EAN13.DEFAULT.v0.4006381333931, and reordering that enum changes
                        // the prefixes.
                        switch(((BaseReader.ImageSymbology) symbology).ordinal()) {
                        case 1:
                           payloadString = "Barcode.UPCA.DEFAULT.v0." + value;
                           break;
                        case 2:
                           payloadString = "Barcode.UPCE.DEFAULT.v0." + value;
                           break;
                        case 3:
                           payloadString = "Barcode.EAN13.DEFAULT.v0." + value;
                           break;
                        case 4:
                           payloadString = "Barcode.EAN8.DEFAULT.v0." + value;
                           break;
                        case 5:
                           payloadString = "Barcode.CODE39.DEFAULT.v0." + value;
                           break;
                        case 6:
                           payloadString = "Barcode.CODE128.DEFAULT.v0." + value;
                           break;
                        case 7:
                           payloadString = "Barcode.DATABAR_OMNIDIRECTIONAL.DEFAULT.v0." + value;
                           break;
                        case 8:
                           payloadString = "Barcode.DATABAR_EXPANDED.DEFAULT.v0." + value;
                           break;
                        case 9:
                           payloadString = "Barcode.QRCODE.DEFAULT.v0." + value;
                           break;
                        case 10:
                           payloadString = "Barcode.ITF_GTIN14.DEFAULT.v0." + value;
                           break;
                        case 11:
                           payloadString = "Barcode.ITF.DEFAULT.v0." + value;
                           break;
                        case 12:
                           payloadString = "Barcode.PDF417.DEFAULT.v0." + value;
                           break;
                        default:
                           payloadString = "Barcode.OTHER.DEFAULT.v0." + value;
                        }
                     }

                     Payload payload = new Payload(payloadString);
                     // These keys overwrite what the previous barcode of this frame wrote, and
                     // ReadRegion is removed so that a missing or empty corner list doesn't
                     // inherit the previous region.
                     metadata.put("Decode_Barcode", payload.data.decodeValue);
                     metadata.put("DistanceFromCenterSquared", barcode.distanceFromCenterSquared);
                     ((HashMap) metadata.values).remove("ReadRegion");
                     if (corners != null) {
                        ArrayList points = (ArrayList) corners.points;
                        // Adding the crop origin moves the corners into full-image coordinates,
                        // e.g. (10, 20) with offset (100, 50) gives (110, 70); the points are
                        // changed in place.
                        if (this.offsetX != 0 || this.offsetY != 0) {
                           for (Point point : (ArrayList<Point>) points) {
                              point.offset(this.offsetX, this.offsetY);
                           }
                        }

                        // The shifted region is kept only when isRegionValid accepts it for the
                        // full image size.
                        if (ImageReaderBase.isRegionValid(this.imageWidth, this.imageHeight, points)) {
                           metadata.put("ReadRegion", points);
                        } else {
                           ((HashMap) metadata.values).remove("ReadRegion");
                        }
                     }

                     ReaderMetadata resultMetadata = new ReaderMetadata();
                     // Shallow copy: the result keeps this barcode's values while the shared map
                     // is cleared or overwritten, though the points list itself stays shared.
                     resultMetadata.values = (HashMap) ((HashMap) metadata.values).clone();
                     Object region = ((HashMap) resultMetadata.values).get("ReadRegion");
                     // Only barcodes with a region take part in the same-frame duplicate check;
                     // those without one are reported regardless.
                     if (region != null) {
                        List regionPoints = (List) region;
                        RecentResults.Region newRegion = new RecentResults.Region(regionPoints);
                        RecentResults.Entry newEntry = new RecentResults.Entry(payload, newRegion);
                        ArrayList entries = recent.entries;
                        // skip a barcode already reported at an overlapping location in this frame
                        for (RecentResults.Entry previous : (ArrayList<RecentResults.Entry>) entries) {
                           // A repeat is an equal payload where either region contains the other's
                           // center; it's skipped with no result and no change to lastPayload.
                           if (previous.payload.equals(newEntry.payload)) {
                              RecentResults.Region currentRegion = newEntry.region;
                              Point center = currentRegion.center;
                              RecentResults.Region previousRegion = previous.region;
                              if (previousRegion.contains(center) || currentRegion.contains(previousRegion.center)) {
                                 continue nextBarcode;
                              }
                           }
                        }

                        // Recorded so later barcodes in this frame can be matched against it.
                        entries.add(newEntry);
                     }

                     PayloadHolder lastPayload = this.lastPayload;
                     // isNew compares with the last payload reported in any frame, so A, A, B, A
                     // across frames gives true, false, true, true.
                     boolean isNew = !payload.equals((Payload) lastPayload.value);
                     lastPayload.value = payload;
                     results.addResult(payload, resultMetadata, isNew);
                  }

                  // Cleared after the loop, so duplicates are suppressed only within one frame.
                  recent.entries.clear();
               }
            }
         }

         this.timeTracker.finish(buffering);
      }
   }

   @Override
   public final void release() {
      // Base release runs first; the native decoder is then freed and its handle set to zero.
      super.release();
      this.nativeUninitialize(this.nativePointer);
      this.nativePointer = 0L;
   }

   /**
    * Ordinals are sent to nativeSetOptions, so reordering these constants changes the mode the
    * native decoder receives.
    */
   public enum DistanceMode {
      Near,
      Far,
      Both;

      DistanceMode() {
      }
   }
}
