parcelable android.os.Bundle;
parcelable android.graphics.Bitmap;
