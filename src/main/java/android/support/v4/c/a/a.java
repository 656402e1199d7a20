/*
 * Routes a set of static Drawable operations through one implementation object that is chosen from
 * the device's API level when the class is first loaded. Each public static method forwards
 * straight to the shared field a. That field holds an instance of one class in a single
 * inheritance chain: a_2, then c, d, e, f, g and h. Each class overrides some methods of its
 * parent and inherits the rest. The base a_2 either does nothing, returns a fixed default, or
 * forwards to other classes in this package, so each higher level only replaces the calls it
 * changes. Callers need no setup, because the static initializer fills the field before any method
 * can run.
 */
package android.support.v4.c.a;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class a
{
    /**
     * Every static call goes through this object. Each branch of the static block assigns it, so
     * it is non-null once the class has been initialized.
     */
    static b a;

    // Pick the implementation matching the running API level
    static 
    {
        int i = Build.VERSION.SDK_INT;
        // The tests run from the highest threshold down and the first match wins. For example,
        // SDK_INT 22 fails the 23 test, passes 21 and gets g, while 4 fails every test and gets
        // a_2.
        if (i >= 23)
        {
            a = new h();
        } else if (i >= 21)
        {
            a = new g();
        } else if (i >= 19)
        {
            a = new f();
        } else if (i >= 17)
        {
            a = new e();
        } else if (i >= 11)
        {
            a = new d();
        } else if (i >= 5)
        {
            a = new c();
        } else
        {
            a = new a_2();
        }
    }

    /**
     * The private constructor stops instances from being made, since the class only holds static
     * methods.
     */
    private a()
    {
    }

    public static void a(Drawable drawable)
    {
        // In a.a(...), the name a resolves to the static field rather than to this class, because
        // Java gives a variable name precedence over a type name in this position.
        a.a(drawable);
    }

    public static void a(Drawable drawable, float f, float f1)
    {
        a.a(drawable, f, f1);
    }

    public static void a(Drawable drawable, int i)
    {
        a.a(drawable, i);
    }

    public static void a(Drawable drawable, int i, int j, int k, int l)
    {
        a.a(drawable, i, j, k, l);
    }

    public static void a(Drawable drawable, ColorStateList colorstatelist)
    {
        a.a(drawable, colorstatelist);
    }

    public static void a(Drawable drawable, android.content.res.Resources.Theme theme)
    {
        a.a(drawable, theme);
    }

    /**
     * The only wrapper that declares checked exceptions; anything the selected implementation
     * throws passes to the caller unchanged.
     */
    public static void a(Drawable drawable, Resources resources, XmlPullParser xmlpullparser, AttributeSet attributeset, android.content.res.Resources.Theme theme)
        throws IOException, XmlPullParserException
    {
        a.a(drawable, resources, xmlpullparser, attributeset, theme);
    }

    public static void a(Drawable drawable, android.graphics.PorterDuff.Mode mode)
    {
        a.a(drawable, mode);
    }

    public static void a(Drawable drawable, boolean flag)
    {
        a.a(drawable, flag);
    }

    public static boolean b(Drawable drawable)
    {
        return a.b(drawable);
    }

    /**
     * From here on, the public names do not match the interface methods they call: c calls e, d
     * calls f, e calls g, f calls c and g calls d. Any change on either side must keep this
     * mapping.
     */
    public static int c(Drawable drawable)
    {
        return a.e(drawable);
    }

    public static boolean d(Drawable drawable)
    {
        return a.f(drawable);
    }

    public static ColorFilter e(Drawable drawable)
    {
        return a.g(drawable);
    }

    public static Drawable f(Drawable drawable)
    {
        return a.c(drawable);
    }

    public static int g(Drawable drawable)
    {
        return a.d(drawable);
    }

    /**
     * Used from level 5 up. It inherits everything from a_2 and replaces only c, which now calls
     * the top-level class d instead of c.
     */
    static class c extends a_2
    {

        c()
        {
        }

        @Override
        public Drawable c(Drawable drawable)
        {
            // The fully qualified name is required here, because a bare d would resolve to the
            // nested class a.d rather than to the top-level class in this package.
            return android.support.v4.c.a.d.a(drawable);
        }
    }


    /**
     * Used below level 5, and the base of every other level. Five methods forward to the top-level
     * class c, with the overload picked by argument types; the rest do nothing or return false, 0
     * or null.
     */
    static class a_2
        implements b
    {

        @Override
        public void a(Drawable drawable)
        {
        }

        @Override
        public void a(Drawable drawable, float f, float f1)
        {
        }

        @Override
        public void a(Drawable drawable, int i)
        {
            android.support.v4.c.a.c.a(drawable, i);
        }

        @Override
        public void a(Drawable drawable, int i, int j, int k, int l)
        {
        }

        @Override
        public void a(Drawable drawable, ColorStateList colorstatelist)
        {
            android.support.v4.c.a.c.a(drawable, colorstatelist);
        }

        @Override
        public void a(Drawable drawable, android.content.res.Resources.Theme theme)
        {
        }

        @Override
        public void a(Drawable drawable, Resources resources, XmlPullParser xmlpullparser, AttributeSet attributeset, android.content.res.Resources.Theme theme)
            throws IOException, XmlPullParserException
        {
            android.support.v4.c.a.c.a(drawable, resources, xmlpullparser, attributeset, theme);
        }

        @Override
        public void a(Drawable drawable, android.graphics.PorterDuff.Mode mode)
        {
            android.support.v4.c.a.c.a(drawable, mode);
        }

        @Override
        public void a(Drawable drawable, boolean flag)
        {
        }

        @Override
        public boolean b(Drawable drawable)
        {
            return false;
        }

        @Override
        public Drawable c(Drawable drawable)
        {
            return android.support.v4.c.a.c.a(drawable);
        }

        @Override
        public int d(Drawable drawable)
        {
            // e replaces this default with a clamped call, and h replaces it again.
            return 0;
        }

        @Override
        public int e(Drawable drawable)
        {
            return 0;
        }

        @Override
        public boolean f(Drawable drawable)
        {
            return false;
        }

        @Override
        public ColorFilter g(Drawable drawable)
        {
            // A null result is this level's default; g replaces it with a forwarded call, and h
            // inherits that.
            return null;
        }

        a_2()
        {
        }
    }

    /**
     * The contract every level fills: fifteen methods, nine of them overloads of a that differ
     * only in parameter types. A call's argument types therefore decide which overload runs.
     */
    static interface b
    {

        public abstract void a(Drawable drawable);

        public abstract void a(Drawable drawable, float f, float f1);

        public abstract void a(Drawable drawable, int i);

        public abstract void a(Drawable drawable, int i, int j, int k, int l);

        public abstract void a(Drawable drawable, ColorStateList colorstatelist);

        public abstract void a(Drawable drawable, android.content.res.Resources.Theme theme);

        /**
         * Both checked exceptions are declared here, so every implementation and the static
         * wrapper must let them pass on to the caller.
         */
        public abstract void a(Drawable drawable, Resources resources, XmlPullParser xmlpullparser, AttributeSet attributeset, android.content.res.Resources.Theme theme)
            throws IOException, XmlPullParserException;

        public abstract void a(Drawable drawable, android.graphics.PorterDuff.Mode mode);

        public abstract void a(Drawable drawable, boolean flag);

        public abstract boolean b(Drawable drawable);

        public abstract Drawable c(Drawable drawable);

        public abstract int d(Drawable drawable);

        public abstract int e(Drawable drawable);

        public abstract boolean f(Drawable drawable);

        public abstract ColorFilter g(Drawable drawable);
    }


    /**
     * Used from level 11 up. It replaces the no-op a(Drawable), and it sends c to the top-level
     * class e.
     */
    static class d extends c
    {

        @Override
        public void a(Drawable drawable)
        {
            android.support.v4.c.a.e.a(drawable);
        }

        @Override
        public Drawable c(Drawable drawable)
        {
            return android.support.v4.c.a.e.b(drawable);
        }

        d()
        {
        }
    }


    /**
     * Used from level 17 up; only d changes here.
     */
    static class e extends d
    {

        @Override
        public int d(Drawable drawable)
        {
            int i = android.support.v4.c.a.f.a(drawable);
            // A negative result is mapped to 0, the base default, so levels 17 through 22 never
            // return a value below 0 from d. For example, -1 becomes 0 and 3 stays 3. Level 23
            // replaces this method with h.
            if (i < 0)
            {
                return 0;
            } else
            {
                return i;
            }
        }

        e()
        {
        }
    }


    /**
     * Used from level 19 up. It gives a(Drawable, boolean), b and e real calls to the top-level
     * class g, and moves c to that class too.
     */
    static class f extends e
    {

        @Override
        public void a(Drawable drawable, boolean flag)
        {
            android.support.v4.c.a.g.a(drawable, flag);
        }

        @Override
        public boolean b(Drawable drawable)
        {
            return android.support.v4.c.a.g.a(drawable);
        }

        @Override
        public Drawable c(Drawable drawable)
        {
            return android.support.v4.c.a.g.b(drawable);
        }

        @Override
        public int e(Drawable drawable)
        {
            return android.support.v4.c.a.g.c(drawable);
        }

        f()
        {
        }
    }


    /**
     * Used from level 21 up. Most methods now call the top-level class h. Only a(Drawable),
     * a(Drawable, boolean), b, d and e keep the behaviour inherited from lower levels.
     */
    static class g extends f
    {

        @Override
        public void a(Drawable drawable, float f, float f1)
        {
            android.support.v4.c.a.h.a(drawable, f, f1);
        }

        @Override
        public void a(Drawable drawable, int i)
        {
            android.support.v4.c.a.h.a(drawable, i);
        }

        @Override
        public void a(Drawable drawable, int i, int j, int k, int l)
        {
            android.support.v4.c.a.h.a(drawable, i, j, k, l);
        }

        @Override
        public void a(Drawable drawable, ColorStateList colorstatelist)
        {
            android.support.v4.c.a.h.a(drawable, colorstatelist);
        }

        @Override
        public void a(Drawable drawable, android.content.res.Resources.Theme theme)
        {
            android.support.v4.c.a.h.a(drawable, theme);
        }

        @Override
        public void a(Drawable drawable, Resources resources, XmlPullParser xmlpullparser, AttributeSet attributeset, android.content.res.Resources.Theme theme)
            throws IOException, XmlPullParserException
        {
            android.support.v4.c.a.h.a(drawable, resources, xmlpullparser, attributeset, theme);
        }

        @Override
        public void a(Drawable drawable, android.graphics.PorterDuff.Mode mode)
        {
            android.support.v4.c.a.h.a(drawable, mode);
        }

        @Override
        public Drawable c(Drawable drawable)
        {
            return android.support.v4.c.a.h.a(drawable);
        }

        @Override
        public boolean f(Drawable drawable)
        {
            return android.support.v4.c.a.h.b(drawable);
        }

        @Override
        public ColorFilter g(Drawable drawable)
        {
            return android.support.v4.c.a.h.c(drawable);
        }

        g()
        {
        }
    }


    /**
     * Used from level 23 up. c hands back the same Drawable it was given, and d calls the
     * top-level class b.
     */
    static class h extends g
    {

        @Override
        public Drawable c(Drawable drawable)
        {
            return drawable;
        }

        @Override
        public int d(Drawable drawable)
        {
            // Unlike the override in e, there is no clamp here, so a negative value from b is
            // returned as it is.
            return android.support.v4.c.a.b.a(drawable);
        }

        h()
        {
        }
    }

}
