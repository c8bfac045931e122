/*
 * Shows the saved user's LifeImageData rows in a list and reloads them on every onResume. An add
 * tap opens WBYRelease with the row position as "type", and a delete tap blanks that row's text
 * and photo in the database. The class also holds a second-order recursive filter, set up with
 * setFilter and then fed sample by sample through update, plus static median and running mean and
 * variance helpers that use no screen state.
 */
package com.velrovan.screen.ac;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrovan.screen.R;
import com.velrovan.screen.WBYApplication;
import com.velrovan.screen.ada.WBYReleaseLifeImageAda;
import com.velrovan.screen.base.WBYBase;
import com.velrovan.screen.databinding.ActivityLifeImageBinding;
import com.velrovan.screen.db.DataManager;
import com.velrovan.screen.db.LifeImageData;
import com.velrovan.screen.db.LifeImageDataDao;
import com.velrovan.screen.tools.WBYDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WBYLifeImage extends WBYBase {
    private ActivityLifeImageBinding lifeImageBinding;
    private List<LifeImageData> lifeImageData = new ArrayList<>();
    private WBYReleaseLifeImageAda releaseLifeImageAda;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifeImageBinding = DataBindingUtil.setContentView(WBYLifeImage.this, R.layout.activity_life_image);
        lifeImageBinding.setLifeImageHandler(new LifeImageHandler());
    }

    public class LifeImageHandler {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back:
                    WBYLifeImage.this.finish();
                    break;
            }
        }
    }

    /**
     * Filter state: setFilter must run before update, because with the default zero coefficients
     * every output is 0.
     */
    private int sampleRate;
    private boolean lowPass;
    private double frequency;
    private double resonance;
    private double c, a1, a2, a3, b1, b2;
    private double[] inputHistory = new double[2], outputHistory = new double[3];

    // sampleRate in Hz
    private void setCoefficients() {
        if (lowPass) {
            // For tan to be finite and positive, frequency must lie strictly between 0 and
            // sampleRate / 2. c is rounded through float. Example with frequency = sampleRate / 4
            // and resonance 1: c = 1, a1 = 1/3, a2 = 2/3, a3 = 1/3, b1 = 0, b2 = 1/3.
            c = 1.0f / (float) Math.tan(Math.PI * frequency / sampleRate);
            a1 = 1.0f / (1.0f + resonance * c + c * c);
            a2 = 2f * a1;
            a3 = a1;
            b1 = 2.0f * (1.0f - c * c) * a1;
            b2 = (1.0f - resonance * c + c * c) * a1;
        } else {
            // The high-pass branch uses tan directly instead of its reciprocal and negates a2, so
            // the input taps are a1, -2·a1, a1.
            c = (float) Math.tan(Math.PI * frequency / sampleRate);
            a1 = 1.0f / (1.0f + resonance * c + c * c);
            a2 = -2f * a1;
            a3 = a1;
            b1 = 2.0f * (c * c - 1.0f) * a1;
            b2 = (1.0f - resonance * c + c * c) * a1;
        }
    }

    private void init() {
        // The list and adapter are rebuilt on each call, so rows changed in WBYRelease show up
        // when this screen resumes.
        lifeImageData = DataManager.getINSTANCE().getDaoSession().getLifeImageDataDao().queryBuilder().where(LifeImageDataDao.Properties.UserId.eq(WBYApplication.getSavedUserId())).list();
        releaseLifeImageAda = new WBYReleaseLifeImageAda(R.layout.rcv_life_image_item, lifeImageData);
        lifeImageBinding.lifeImageRcv.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        // Added once: init runs on every onResume, and another decoration would widen the rows.
        if (lifeImageBinding.lifeImageRcv.getItemDecorationCount() == 0) {
            lifeImageBinding.lifeImageRcv.addItemDecoration(new WBYDecoration(0, 10));
        }
        lifeImageBinding.lifeImageRcv.setAdapter(releaseLifeImageAda);
        releaseLifeImageAda.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.add:
                        Intent intent = new Intent(WBYLifeImage.this.getBaseContext(), WBYRelease.class);
                        // The tapped row's position goes to WBYRelease as the "type" extra.
                        intent.putExtra("type", position);
                        WBYLifeImage.this.startActivity(intent);
                        break;
                    case R.id.delete:
                        // Delete blanks the row instead of removing it, so the row count stays the
                        // same and only that position is redrawn.
                        lifeImageData.get(position).setContext("");
                        lifeImageData.get(position).setPhoto("");
                        DataManager.getINSTANCE().getDaoSession().getLifeImageDataDao().update(lifeImageData.get(position));
                        releaseLifeImageAda.notifyItemChanged(position);
                        break;
                }
            }
        });
    }

    public void setFilter(double freq, int sampleRate, boolean lowPass,
                          double res) {
        resonance = res;
        frequency = freq;
        this.sampleRate = sampleRate;
        this.lowPass = lowPass;
        setCoefficients();
    }

    public double update(double newInput) {

        // Difference equation y = a1·x + a2·x[n-1] + a3·x[n-2] − b1·y[n-1] − b2·y[n-2], computed
        // before the histories shift so they still hold the previous samples.
        double newOutput = a1 * newInput + a2 * inputHistory[0] + a3
                * inputHistory[1] - b1 * outputHistory[0] - b2
                * outputHistory[1];
        inputHistory[1] = inputHistory[0];
        inputHistory[0] = newInput;

        outputHistory[2] = outputHistory[1];
        outputHistory[1] = outputHistory[0];
        outputHistory[0] = newOutput;
        return outputHistory[0];
    }

    public static double getMedian(double[] array) {
        double median;
        // Sorting a copy leaves the caller's array order as it was. An empty array throws
        // ArrayIndexOutOfBoundsException. {4,1,3,2} sorts to {1,2,3,4}, giving (3+2)/2 = 2.5, and
        // {5,1,3} gives 3.
        double[] data = array.clone();
        Arrays.sort(data);

        int halfIndex = data.length / 2;
        if (data.length % 2 == 0) {
            median = (data[halfIndex] + data[halfIndex - 1]) / 2;
        } else {
            median = data[halfIndex];
        }

        return median;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // init runs here, not in onCreate, so the list is reloaded each time the screen returns to
        // the front.
        init();
    }

    public static double updateMean(double previousMean, int n, double x) {
        if (n <= 0) {
            throw new IllegalArgumentException("Number of elements(n) cannot be less than or equal to 0");
        }
        // n counts the elements including x: previousMean 2, n 3, x 5 gives (2·2 + 5)/3 = 3.
        return (previousMean * (n - 1) + x) / n;
    }

    public static double updateVariance(double previousVariance, int n, double x, double currentMean) {
        if (n <= 1) {
            throw new IllegalArgumentException("Number of elements(n) cannot be less than or equal to 1");
        }
        // currentMean must already include x, and n must be at least 2: previousVariance 1, n 3, x
        // 4, currentMean 3 gives 1/2 + (2/3)·1 ≈ 1.167.
        return (x - currentMean) * (x - currentMean) / (n - 1) + (n - 1.0) / n * previousVariance;
    }
}
