package sdk

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The application reaches the SDK startup objects through this entry point of the app component. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface SdkEntryPoint
