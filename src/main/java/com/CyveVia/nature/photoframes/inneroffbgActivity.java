package com.CyveVia.nature.photoframes;

/** offbgActivity as the editor's background dialog opens it, with the same extras. */
public class inneroffbgActivity extends offbgActivity {
}
