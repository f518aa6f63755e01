/*
 * Loads the AudioWatermark native library and feeds audio bytes to a native detector through a
 * pool of 4096-byte direct buffers. Callers use start, then write from the capture side, then
 * stop. write fills the current buffer under _Lock and queues it when full. A max-priority worker
 * thread takes filled buffers, hands them to native code and returns them to the free queue.
 * parseResultString turns a JSON detection string into results for the owning AudioReader, and the
 * native handle in _Pointer doubles as the running flag, where zero means stopped.
 */
package com.talbemex.dms.internal.readers.audioreader;

import com.talbemex.dms.imported.bufferpool.BufferPool;
import com.talbemex.dms.imported.bufferpool.PooledBuffer;
import com.talbemex.dms.internal.ReadResults;
import com.talbemex.dms.internal.ReaderCore;
import com.talbemex.dms.internal.SdkInitProvider;
import com.talbemex.dms.internal.payload.PayloadHolder;
import com.talbemex.dms.internal.timing.TimeTracker;
import com.talbemex.dms.internal.timing.TimedState;
import com.talbemex.dms.internal.timing.TrackerRegistry;
import com.talbemex.dms.payload.Payload;
import com.talbemex.dms.readers.AudioReader;
import com.talbemex.dms.readers.BaseReader;
import com.talbemex.dms.readers.ReaderMetadata;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

import nativelibs.loader.core.LibraryLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AudioNative extends ReaderCore {

   public Object _Result;
   /**
    * Created by start while the reader is stopped and removed by stop; write and processBuffer
    * record Buffering, Waiting and Reading time on it.
    */
   public TimeTracker _TimeTracker;
   /**
    * Native detector handle from nativeInitialize; nonzero only between a successful start and
    * stop, and write, start and stop all test it under _Lock.
    */
   public long _Pointer;
   /**
    * Created on the first successful start and kept across restarts; stop moves every buffer back
    * to its free queue.
    */
   public BufferPool _BufferQueue;
   public ProcessingThread _Thread;
   /**
    * Buffer that write is filling, or null when the next write must take one from the free queue;
    * only touched under _Lock.
    */
   public PooledBuffer _CurrentBuffer;
   /**
    * Serializes write, start and stop; the worker thread never takes it, so stop can join the
    * worker while holding it.
    */
   public final Object _Lock = new Object();
   /**
    * Last reported payload, so a detection is flagged as new only when it differs from the
    * previous one.
    */
   public final PayloadHolder _LastPayload = new PayloadHolder();
   /**
    * Set by write when it had to discard queued audio and consumed once by the worker, which then
    * resets the native detector before the next buffer.
    */
   public final AtomicBoolean _ResetPending = new AtomicBoolean(false);
   /**
    * Sent to native code as 1 or 0 before each buffer is handed over.
    */
   public final AtomicBoolean _Idle = new AtomicBoolean(false);
   public final AudioReader _Reader;

   public AudioNative(AudioReader reader) throws UnsatisfiedLinkError, SecurityException {
      _Reader = reader;
      LibraryLoader.getInstance().loadLibrary(SdkInitProvider.Holder.context, "AudioWatermark");
   }

   /**
    * Runs on the worker for one buffer. take() waits for a full buffer, and any pending reset is
    * applied first so that stale detector state doesn't mix with the audio that follows a discard.
    * Then the idle flag and the bytes go to native code and the buffer returns to the free queue.
    * An exception, such as an interruption during take, ends the worker loop.
    */
   public static void processBuffer(AudioNative audioNative, BufferPool.Consumer consumer) throws Exception {
      TimedState waiting = new TimedState(0L, TimedState.ReadState.Waiting);
      PooledBuffer buffer = audioNative._BufferQueue.filled.take();
      ByteBuffer data = ((AudioBuffer) buffer).buffer;
      ((Buffer) data).rewind();
      if (audioNative._ResetPending.compareAndSet(true, false)) {
         audioNative.nativeReset(audioNative._Pointer);
      }

      audioNative._TimeTracker.finish(waiting);
      // duration of the buffered audio in milliseconds
      TimedState reading = new TimedState((long) (data.remaining() / 32000.0F * 1000.0F), TimedState.ReadState.Reading);
      audioNative.nativeSetIdle(audioNative._Pointer, audioNative._Idle.get() ? 1 : 0);
      audioNative.nativeReceiveData(audioNative._Pointer, data, data.remaining());
      audioNative._TimeTracker.finish(reading);
      audioNative._BufferQueue.free.add(buffer);
   }

   private native void nativeDeinitialize(long pointer);

   private native long nativeInitialize();

   private native void nativeReceiveData(long pointer, ByteBuffer data, int length);

   private native void nativeReset(long pointer);

   private native void nativeSetIdle(long pointer, int idle);

   /**
    * Each array entry with a nonzero detect becomes a Payload from its cpm_path and is reported on
    * its own ReadResults; a JSONException drops that entry and all later ones without reporting
    * them.
    */
   private void parseResultString(String result) {
      try {
         JSONArray results = new JSONArray(result);
         for (int index = 0; index < results.length(); index++) {
            JSONObject entry = (JSONObject) results.get(index);
            if (entry.getInt("detect") != 0) {
               String path = entry.getString("cpm_path");
               Payload payload = new Payload(path);
               ReadResults readResults = new ReadResults();
               ReaderMetadata metadata = new ReaderMetadata();
               PayloadHolder lastPayload = _LastPayload;
               // isNew is true for the first detection and whenever the path differs from the last
               // one reported, e.g. A, A, B gives true, false, true.
               boolean isNew = !payload.equals((Payload) lastPayload.value);
               lastPayload.value = payload;
               readResults.addResult(payload, metadata, isNew);
               notifyResult(_Reader, readResults, BaseReader.ReaderType.Audio);
            }
         }
      } catch (JSONException ignored) {
      }
   }

   /**
    * Copies length bytes of data, starting at offset 0, into pool buffers. Each pass fills the
    * rest of the current buffer, queues it once it holds 4096 bytes and goes on with the
    * remainder. For example, 5000 bytes into an empty current buffer fill one buffer of 4096 and
    * leave 904 in the next. While the reader is stopped the bytes are dropped.
    */
   public final void write(int length, byte[] data) {
      TimedState buffering = new TimedState(0L, TimedState.ReadState.Buffering);
      synchronized (_Lock) {
         if (_Pointer != 0L) {
            int offset = 0;
            int count;
            for (; length > 0; length -= count) {
               if (_CurrentBuffer == null) {
                  // A buffer from the free queue is cleared so it fills from position 0 up to the
                  // full 4096-byte limit.
                  PooledBuffer next = _BufferQueue.free.poll();
                  _CurrentBuffer = next;
                  if (next != null) {
                     ((Buffer) ((AudioBuffer) next).buffer).clear();
                  }
               }

               PooledBuffer current;
               while (true) {
                  current = _CurrentBuffer;
                  if (current != null) {
                     break;
                  }

                  // no free buffer left: recycle the queued ones and reset the detector
                  _ResetPending.set(true);
                  // Drained buffers hold audio the worker has not processed yet; that audio is
                  // overwritten, which is why the detector is reset before it sees the next
                  // buffer.
                  BufferPool pool = _BufferQueue;
                  pool.filled.drainTo(pool.free);
                  _CurrentBuffer = _BufferQueue.free.poll();
               }

               ByteBuffer target = ((AudioBuffer) current).buffer;
               // Room left in the current buffer, capped at the bytes still to copy.
               count = target.capacity() - target.position();
               if (count > length) {
                  count = length;
               }

               target.put(data, offset, count);
               // Only full buffers are queued; a partial one stays in _CurrentBuffer for the next
               // write.
               if (target.position() == target.capacity()) {
                  PooledBuffer full = _CurrentBuffer;
                  _BufferQueue.filled.add(full);
                  _CurrentBuffer = null;
               }

               offset += count;
            }
         }
      }

      _TimeTracker.finish(buffering);
   }

   /**
    * No-op while already running. If nativeInitialize returns 0, no pool or thread is created and
    * the reader stays stopped.
    */
   public final void start() {
      synchronized (_Lock) {
         if (_Pointer == 0L) {
            _TimeTracker = TrackerRegistry.getInstance().createTracker("AudioNative", TrackerRegistry.Category.Audio, false, TrackerRegistry.Rate.Realtime);
         }
         if (_Pointer == 0L && (_Pointer = nativeInitialize()) != 0L) {
            if (_BufferQueue == null) {
               _BufferQueue = new BufferPool(new BufferFactory());
            }

            (_Thread = new ProcessingThread(new ProcessingLoop())).setPriority(10);
            _Thread.start();
         }
      }
   }

   /**
    * Interrupts the worker and waits for it to exit before touching buffers or the native handle,
    * so no native call overlaps nativeDeinitialize. If the caller is interrupted during join, that
    * is swallowed and the join repeated.
    */
   public final void stop() {
      synchronized (_Lock) {
         if (_Pointer != 0L) {
            Thread thread = _Thread;
            thread.interrupt();
            while (true) {
               try {
                  thread.join();
               } catch (InterruptedException e) {
                  continue;
               }

               // A partly filled buffer is queued and then drained with the rest, so the next
               // start finds every buffer on the free queue.
               PooledBuffer current = _CurrentBuffer;
               if (current != null) {
                  _BufferQueue.filled.add(current);
               }

               _CurrentBuffer = null;
               BufferPool pool = _BufferQueue;
               pool.filled.drainTo(pool.free);
               nativeDeinitialize(_Pointer);
               _Pointer = 0L;
               TrackerRegistry.getInstance().removeTracker(_TimeTracker);
               break;
            }
         }
      }
   }

   public final class ProcessingThread extends Thread {
      public ProcessingThread(Runnable runnable) {
         super(runnable);
      }
   }

   /**
    * Worker body: processes buffers until the thread's interrupt flag is set or processBuffer
    * throws.
    */
   public final class ProcessingLoop implements Runnable {
      @Override
      public final void run() {
         AudioNative audioNative = AudioNative.this;
         BufferPool.Consumer consumer = audioNative._BufferQueue.consumer;
         while (!Thread.interrupted()) {
            try {
               AudioNative.processBuffer(audioNative, consumer);
            } catch (Exception e) {
               // interrupted while waiting for data or processing failed
               break;
            }
         }
      }
   }

   public static final class BufferFactory {
   }

   public static final class AudioBuffer extends PooledBuffer {
      /**
       * Direct buffer passed straight to nativeReceiveData; its 4096-byte capacity is the unit
       * write fills and the worker forwards.
       */
      public final ByteBuffer buffer = ByteBuffer.allocateDirect(4096);
   }
}
