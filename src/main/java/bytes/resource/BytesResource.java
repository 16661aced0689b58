/*
 * Wraps a non-null byte array as a Glide resource whose size is the array length. Recycling does
 * nothing, so the array stays as it was.
 */
package bytes.resource;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

public class BytesResource implements Resource<byte[]> {
   private final byte[] data;

   public BytesResource(byte[] data) {
      // checkNotNull rejects a null array here, so get and getSize can rely on a non-null array.
      this.data = Preconditions.checkNotNull(data);
   }

   @Override
   public byte[] get() {
      return this.data;
   }

   @Override
   public Class<byte[]> getResourceClass() {
      return byte[].class;
   }

   @Override
   public int getSize() {
      return this.data.length;
   }

   @Override
   public void recycle() {
   }
}
