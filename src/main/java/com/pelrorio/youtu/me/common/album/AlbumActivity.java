/*
 * Lists the JPEG and PNG files at the top level of the shared pictures folder in a grid of
 * 100dp-high cropped thumbnails loaded with Glide, and returns the tapped file's path. The
 * pictures list is built once in onCreate and shared by the adapter and the click listener, so a
 * position means the same file in both.
 */
package com.pelrorio.youtu.me.common.album;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelrorio.youtu.common.BaseActivity;
import com.pelrorio.youtu.common.util.DataUtil;

import net.qiye.gaotu.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures in the device's pictures folder; the chosen one's absolute path goes back as
 * "data" (RESULT_OK).
 */
public class AlbumActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        setTopBar("选择图片", "返回");
        final List<File> pictures = new ArrayList<>();
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // listFiles returns null when the folder is missing or unreadable; the empty array used
        // instead leaves the grid empty.
        for (File file : files == null ? new File[0] : files) {
            // The name is lower-cased and matched in full, so "IMG_1.JPG" is kept while
            // "a.jpg.bak" is not; subfolders are not searched.
            if (file.getName().toLowerCase().matches(".*\\.(jpg|jpeg|png)")) {
                pictures.add(file);
            }
        }
        GridView grid = (GridView) findViewById(R.id.gv_album);
        // The layout resource is 0 because getView builds each ImageView itself and never inflates
        // one.
        grid.setAdapter(new ArrayAdapter<File>(this, 0, pictures) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
                image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DataUtil.dip2px(getContext(), 100)));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(getContext()).load(getItem(position)).into(image);
                return image;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setResult(RESULT_OK, new Intent().putExtra("data", pictures.get(position).getAbsolutePath()));
                finish();
            }
        });
    }
}
