// Stand-in for Luban's CompressionPredicate: decides per source path whether it is compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean a(String path);
}
