// Stand-in for PictureSelector's gallery (PictureSelectionModel): no UI here, it offers the public Pictures folder's images and the user picks the newest.
package com.luck.picture.lib.basic;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.FileDirMap;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class PictureSelectionModel {
    /** The extensions of the image files the gallery offers. */
    private static final List<String> IMAGE_SUFFIXES =
            List.of(".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp", ".heic", ".heif");

    private final Context context;
    private final int chooseMode;
    private boolean withSelectVideoImage;
    private CompressFileEngine compressEngine;
    private ImageEngine imageEngine;

    PictureSelectionModel(PictureSelector selector, int chooseMode) {
        this.context = selector.context;
        this.chooseMode = chooseMode;
    }

    public PictureSelectionModel isWithSelectVideoImage(boolean enable) {
        this.withSelectVideoImage = enable;
        return this;
    }

    public PictureSelectionModel setCompressEngine(CompressFileEngine engine) {
        this.compressEngine = engine;
        return this;
    }

    public PictureSelectionModel setLanguage(int language) {
        return this;
    }

    /** 1 = single pick, 2 = multiple. */
    public PictureSelectionModel setSelectionMode(int selectionMode) {
        return this;
    }

    public PictureSelectionModel isDisplayCamera(boolean display) {
        return this;
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    /**
     * Shows the gallery: the image files of the public Pictures folder, newest first, each drawn through the image
     * engine. The user's pick is the newest; with none offered the user cancels. The pick is run through the compress
     * engine, whose result is moved into the images folder FileDirMap holds and becomes the compressed/sandbox path.
     */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        List<File> offered = offeredFiles();
        if (imageEngine != null) {
            for (File file : offered) {
                imageEngine.loadGridImage(context, file.getAbsolutePath(), new ImageView(context));
            }
        }
        if (offered.isEmpty()) {
            listener.onCancel();
            return;
        }
        File pick = offered.get(0);
        LocalMedia media = new LocalMedia();
        Uri uri = Uri.fromFile(pick);
        media.setPath(uri.toString());
        media.setRealPath(pick.getAbsolutePath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        if (compressEngine == null) {
            listener.onResult(result);
            return;
        }
        ArrayList<Uri> sources = new ArrayList<>();
        sources.add(uri);
        boolean[] delivered = {false};
        compressEngine.onStartCompress(context, sources, (srcPath, resultPath) -> {
            if (delivered[0] || !uri.toString().equals(srcPath)) {
                return;
            }
            delivered[0] = true;
            if (resultPath != null) {
                String path = intoSandbox(new File(resultPath));
                media.setCompressed(true);
                media.setCompressPath(path);
                media.setSandboxPath(path);
            }
            listener.onResult(result);
        });
    }

    /** The image files (and videos too when the mode allows them) of the public Pictures folder, newest first. */
    private List<File> offeredFiles() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File[] files = dir == null ? null : dir.listFiles();
        List<File> offered = new ArrayList<>();
        if (files == null) {
            return offered;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            boolean image = IMAGE_SUFFIXES.stream().anyMatch(name::endsWith);
            if (file.isFile() && (image || chooseMode == SelectMimeType.TYPE_ALL && withSelectVideoImage)) {
                offered.add(file);
            }
        }
        offered.sort(Comparator.comparingLong(File::lastModified).reversed());
        return offered;
    }

    /** Moves the file into the images folder FileDirMap holds; its own path when no folder is set or the move fails. */
    private static String intoSandbox(File file) {
        String dirPath = FileDirMap.getFileDirPath(SelectMimeType.TYPE_IMAGE);
        if (dirPath == null) {
            return file.getAbsolutePath();
        }
        File target = new File(dirPath, file.getName());
        try {
            Files.createDirectories(target.toPath().getParent());
            Files.move(file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return target.getAbsolutePath();
        } catch (IOException e) {
            return file.getAbsolutePath();
        }
    }
}
