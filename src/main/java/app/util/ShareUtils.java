/*
 * Opens the system share chooser for one PDF or for several files.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import cn.cyroro.scanner.App;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareUtils {

    public static void shareSinglePdf(Context context,String shareFilePath,String string) {
        String packageName = App.getContext().getPackageName();
        // The authority is the package name plus .fileprovider and must match a FileProvider
        // declared by the app, with the path inside one of its configured roots, or getUriForFile
        // throws.
        Uri shareUri = FileProvider.getUriForFile(context,packageName + ".fileprovider", new File(shareFilePath));
        Intent intent2 = new Intent(Intent.ACTION_SEND);
        intent2.setType("application/pdf");
        intent2.putExtra(Intent.EXTRA_STREAM, shareUri);
        // Grants the receiving app read access to the content URI.
        intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooseIntent2 = Intent.createChooser(intent2, "分享PDF文档");
        context.startActivity(chooseIntent2);
    }

    public static void shareMultiplePdfs(Context context, List<String> sharePdfPathList,String key) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        ArrayList<Uri> imageUris = new ArrayList<>();
        for (String c : sharePdfPathList) {
            Uri uri = FileUriProvider.getUri(context, c);
            imageUris.add(uri);
        }

        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        // key is used as the MIME type for every file in the list.
        shareIntent.setType(key);

        Intent chooserIntent = Intent.createChooser(shareIntent, "分享内容");
        // When no app can take the intent, nothing is started and nothing is reported.
        if (shareIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(chooserIntent);
        }
    }
}
