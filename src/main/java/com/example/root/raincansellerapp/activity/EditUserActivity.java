/*
 * Opens an edit-user stepper screen. onCreate copies the intent extras into public static fields,
 * where other classes can read them without a reference to this activity. It then loads the saved
 * AddUserDto from preferences and attaches a UserStepperAdapter, with this activity as the
 * stepper's listener. None of the four stepper callbacks does anything here.
 */
package com.example.root.raincansellerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.UserStepperAdapter;
import com.example.root.raincansellerapp.dto.AddUserDto;
import com.example.root.raincansellerapp.dto.Centerdto;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import java.util.ArrayList;

public class EditUserActivity extends AppCompatActivity implements StepperLayout.StepperListener {
    /**
     * Static, so every onCreate overwrites values shared by all instances and by any reader of
     * these fields.
     */
    public static String selection,option,vendorid;
    public static ArrayList<Centerdto>CenterLists;
    public static int type;
    public static AddUserDto addUserDtos;
    AddUserDto addUserDto;
    App app;
    private StepperLayout mStepperLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit__user);

        Intent i = getIntent();
        selection=i.getStringExtra("selection");
        vendorid=i.getStringExtra("vendorid");
        option=i.getStringExtra("option");
        // Reads the "hublist" extra as a list of Centerdto; it is null when the extra is absent.
        CenterLists= (ArrayList<Centerdto>) i.getSerializableExtra("hublist");
        // Defaults to 0 when the intent has no "type" extra.
        type=i.getIntExtra("type",0);
        addUserDtos= (AddUserDto) i.getSerializableExtra("userdto");

        app = (App) getApplication();
        addUserDto = app.getPreferences().getAddUserDto();
        mStepperLayout = (StepperLayout) findViewById(R.id.stepperLayouts);
        // The adapter receives the support fragment manager and this activity, which builds the
        // stepper's pages.
        mStepperLayout.setAdapter(new UserStepperAdapter(getSupportFragmentManager(), this));
        mStepperLayout.setListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCompleted(View completeButton) {
    }

    @Override
    public void onError(VerificationError verificationError) {
    }

    @Override
    public void onStepSelected(int newStepPosition) {
    }

    @Override
    public void onReturn() {
    }
}
