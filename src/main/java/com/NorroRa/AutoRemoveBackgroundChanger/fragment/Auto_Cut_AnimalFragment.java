package com.NorroRa.AutoRemoveBackgroundChanger.fragment;

import androidx.fragment.app.Fragment;

/** A page of Auto_Cut_MyAdapter. */
public class Auto_Cut_AnimalFragment extends Fragment {
}
