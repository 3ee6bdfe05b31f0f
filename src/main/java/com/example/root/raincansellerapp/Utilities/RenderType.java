/*
 * Names two render modes, ReadOnly and Editor.
 */
package com.example.root.raincansellerapp.Utilities;

public enum RenderType {
    ReadOnly,
    Editor
}
